/*
 * Outlines a button background as a four-sided path with both side edges leaning at the same
 * angle. It is inset by the configured insets plus half the stroke width. The path is rebuilt on
 * every resize, and draw fills or strokes it with the paint it receives.
 */
package app.weekpicker

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.shapes.Shape
import kotlin.math.tan

internal class SlantedShape(
    private val configuration: ButtonStyles,
    private val paintStyle: Paint.Style = Paint.Style.FILL,
) : Shape() {

    private var path: Path = createPath()

    private fun createPath(): Path {
        val strokeOffset: Float = configuration.getStrokeWidth() / 2f

        val bottom: Float = height - (configuration.getInsetBottom() + strokeOffset)
        val right: Float = width - (configuration.getInsetRight() + strokeOffset)
        val left: Float = configuration.getInsetLeft() + strokeOffset
        val top: Float = configuration.getInsetTop() + strokeOffset

        val slantAngleDegrees = -72.0
        val topLeftX: Float = slantOffset(slantAngleDegrees, left, bottom, top)
        val bottomRightX: Float = slantOffset(slantAngleDegrees, width, top, bottom)

        return Path().apply {
            moveTo(topLeftX, top)
            lineTo(right, top)
            lineTo(bottomRightX, bottom)
            lineTo(left, bottom)
            close()
        }
    }

    /**
     * Shifts x by the horizontal run of a line at angleDegrees across endY - startY. At -72
     * degrees tan is about -3.08, so for top 0 and bottom 100 the top-left corner sits about 32.5
     * px right of left, and the bottom-right corner about 32.5 px left of width.
     */
    private fun slantOffset(angleDegrees: Double, x: Float, startY: Float, endY: Float): Float {
        val angleRadians: Double = Math.toRadians(angleDegrees)
        val tangent: Float = tan(angleRadians).toFloat()
        return (endY - startY) / tangent + x
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        // A zero stroke width would make Paint draw a hairline, so a stroke-style shape with no
        // width draws nothing. Style and width are set on each draw because the paint comes from
        // the caller.
        if (paintStyle != Paint.Style.STROKE || configuration.getStrokeWidth() > 0) {
            paint.style = paintStyle
            paint.strokeWidth = configuration.getStrokeWidth().toFloat()
            canvas.drawPath(path, paint)
        }
    }

    override fun onResize(width: Float, height: Float) {
        path = createPath()
    }
}
