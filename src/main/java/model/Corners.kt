package model

import org.opencv.core.Point

/** The four corners of a page in an image, clockwise from the top left, in the image's pixels. */
data class Corners(val topLeft: Point, val topRight: Point, val bottomRight: Point, val bottomLeft: Point) {

    /** The corners in their clockwise order. */
    fun toList(): List<Point> = listOf(topLeft, topRight, bottomRight, bottomLeft)
}
