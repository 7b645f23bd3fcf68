package processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import model.Corners
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import java.io.IOException
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt

/** Loads a photographed page and cuts it out along its corners (OpenCV; its native library must be loaded). */
class ImageProcessor {

    /** The image in [filePath]; throws when the file holds none. */
    fun loadBitmap(filePath: String): Bitmap =
        BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 })
            ?: throw IOException("no image in $filePath")

    /**
     * The page inside [corners] of the image in [filePath], straightened to a rectangle as wide as its longer
     * horizontal edge and as high as its longer vertical edge.
     */
    fun cropBitmap(filePath: String, corners: Corners): Bitmap {
        val source = Mat()
        Utils.bitmapToMat(loadBitmap(filePath), source)
        val width = max(distance(corners.topLeft, corners.topRight), distance(corners.bottomLeft, corners.bottomRight))
        val height = max(distance(corners.topLeft, corners.bottomLeft), distance(corners.topRight, corners.bottomRight))
        val from = MatOfPoint2f(*corners.toList().toTypedArray())
        val to = MatOfPoint2f(Point(0.0, 0.0), Point(width, 0.0), Point(width, height), Point(0.0, height))
        val page = Mat()
        Imgproc.warpPerspective(source, page, Imgproc.getPerspectiveTransform(from, to), Size(width, height))
        val result = Bitmap.createBitmap(page.cols(), page.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(page, result)
        return result
    }

    private fun distance(a: Point, b: Point): Double = hypot(a.x - b.x, a.y - b.y).roundToInt().coerceAtLeast(1).toDouble()
}
