/*
 * Draws a bitmap fitted into the view and lets the user drag four crop corners that are kept in
 * image pixels. updateMatrix derives toView (image to view) and its inverse toImage whenever the
 * image or the view size changes. Drawing maps the corners through toView, and touches map back
 * through toImage. points is the shared state: setImage and drags write copies into it, and
 * corners hands out copies. The outline joins the points in index order 0 to 3, so that order
 * decides the shape that is shaded and drawn.
 */
package com.calralia.drive.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import model.Corners
import org.opencv.core.Point

/**
 * Shows a photographed page with the four corners of the crop: each corner can be dragged to where the
 * page's corner is. [corners] are in the image's pixels.
 */
class ScanCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    /**
     * Holds four default points until setImage copies the given corners in.
     */
    private val points = Array(4) { Point() }
    private val toView = Matrix()
    private val toImage = Matrix()
    /**
     * Index 0 to 3 of the corner being dragged, or -1 when no drag is in progress.
     */
    private var dragged = -1
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x21, 0x96, 0xF3)
        strokeWidth = 2 * density
        style = Paint.Style.STROKE
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x21, 0x96, 0xF3) }
    private val shadePaint = Paint().apply { color = Color.argb(0x80, 0, 0, 0) }

    /** The crop's corners in the image's pixels. */
    val corners: Corners
        get() = Corners(points[0].clone(), points[1].clone(), points[2].clone(), points[3].clone())

    /** Shows [bitmap] with the crop at [corners]. */
    fun setImage(bitmap: Bitmap, corners: Corners) {
        this.bitmap = bitmap
        // Clones each point, so later drags do not change the caller's Corners.
        corners.toList().forEachIndexed { i, p -> points[i] = p.clone() }
        updateMatrix()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the mapping in step with the new size; before setImage there is no bitmap and
        // updateMatrix returns at once.
        updateMatrix()
    }

    private fun updateMatrix() {
        val image = bitmap ?: return
        // CENTER keeps the aspect ratio and centres the image in the padded area: a 2000x1000
        // image in a 1000x1000 area scales by 0.5 to 1000x500 and sits 250 px down.
        toView.setRectToRect(RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
            RectF(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()),
            Matrix.ScaleToFit.CENTER)
        // toImage turns touch positions back into image pixels in onTouchEvent.
        toView.invert(toImage)
    }

    /**
     * Lays the corners out as x0, y0, x1, y1, and so on, then maps them in place into view
     * coordinates.
     */
    private fun viewPoints(): FloatArray =
        FloatArray(8) { if (it % 2 == 0) points[it / 2].x.toFloat() else points[it / 2].y.toFloat() }.also { toView.mapPoints(it) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        canvas.drawBitmap(image, toView, null)
        val p = viewPoints()
        val outline = Path().apply {
            moveTo(p[0], p[1])
            for (i in 1 until 4) lineTo(p[2 * i], p[2 * i + 1])
            close()
        }
        canvas.save()
        // Shades everything outside the quadrilateral; save and restore keep this clip away from
        // the outline and handles drawn afterwards.
        canvas.clipOutPath(outline)
        canvas.drawPaint(shadePaint)
        canvas.restore()
        canvas.drawPath(outline, linePaint)
        // Handles have an 8 dp radius, which is 24 px at density 3.
        for (i in 0 until 4) canvas.drawCircle(p[2 * i], p[2 * i + 1], HANDLE_RADIUS_DP * density, handlePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val image = bitmap ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val p = viewPoints()
                // Picks the nearest corner and keeps it only within 40 dp (120 px at density 3). A
                // touch farther from every corner sets -1 and returns false, so the rest of that
                // gesture is not delivered here.
                dragged = (0 until 4).minByOrNull { Math.hypot((p[2 * it] - event.x).toDouble(), (p[2 * it + 1] - event.y).toDouble()) }
                    ?.takeIf { Math.hypot((p[2 * it] - event.x).toDouble(), (p[2 * it + 1] - event.y).toDouble()) <= TOUCH_RADIUS_DP * density }
                    ?: -1
                return dragged >= 0
            }
            MotionEvent.ACTION_MOVE -> if (dragged >= 0) {
                val at = floatArrayOf(event.x, event.y).also { toImage.mapPoints(it) }
                // Clamps to the image bounds, width and height included, so a drag outside the
                // picture pins the corner to the edge.
                points[dragged] = Point(at[0].toDouble().coerceIn(0.0, image.width.toDouble()), at[1].toDouble().coerceIn(0.0, image.height.toDouble()))
                invalidate()
                return true
            }
            // Ends the drag; the final return then gives false.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged = -1
        }
        return dragged >= 0
    }

    private companion object {
        const val HANDLE_RADIUS_DP = 8f
        const val TOUCH_RADIUS_DP = 40f
    }
}
