package imaging

import org.opencv.core.Point

/** Places corner points for the crop. */
object CornerFinder {

    /** [point] moved by [dx] and [dy] pixels. */
    fun move(point: Point, dx: Double, dy: Double): Point = Point(point.x + dx, point.y + dy)
}
