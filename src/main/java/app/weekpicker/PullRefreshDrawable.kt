/*
 * Draws a pull-to-refresh indicator: two short vertical strokes with tips, left and right of a
 * center point, slide into place over the first half of progress, then bend into 153-degree arcs.
 * The layout drives it through setPercent, offsetTopAndBottom and setColorSchemeColors. Pulling
 * past finalOffset spins the figure in proportion. While running, draw turns it 10 degrees per
 * frame and invalidates itself until stop.
 */
package app.weekpicker

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics
import android.util.TypedValue
import com.cyvator.widget.PullRefreshLayout
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

internal class PullRefreshDrawable(layout: PullRefreshLayout) : RefreshDrawable(layout) {
    private var pullDistance: Int = 0
    private var progress: Float = 0f
    private var running: Boolean = false
    private var rotationAngle: Float = 0f
    private val paint: Paint
    private val arcSweep: Float = 153f
    private val radius: Float = dpToPx(12).toFloat()
    /**
     * Pixel length of an arc of arcSweep degrees at radius, also used as each straight stroke's
     * length. For example, radius 12 px gives pi/180 * 153 * 12, about 32.04.
     */
    private val arcLength: Float = (PI / 180.0 * arcSweep * radius).toFloat()
    private val strokeWidth: Float = dpToPx(3).toFloat()
    /**
     * The tip is 15 percent of arcLength, truncated to whole pixels. Its offsets are tipAngle's
     * sine and cosine times that length, also truncated: arcLength 32.04 gives tipSize 4,
     * tipOffsetX 1 and tipOffsetY 3.
     */
    private val tipSize: Float = (0.15 * arcLength).toInt().toFloat()
    private val tipAngle: Float = 0.43633232f
    private val tipOffsetX: Float = (sin(tipAngle.toDouble()) * tipSize).toInt().toFloat()
    private val tipOffsetY: Float = (cos(tipAngle.toDouble()) * tipSize).toInt().toFloat()
    private var arcOffset: Float = 0f
    private var finalOffset: Float = 0f
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var bounds: RectF? = null

    init {
        paint = Paint().apply {
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@PullRefreshDrawable.strokeWidth
            style = Paint.Style.STROKE
            color = Color.GRAY
        }
    }

    override fun isRunning(): Boolean = running

    /**
     * Invalidating starts draw's self-repeating spin. stop only clears the flag, and the loop ends
     * because draw invalidates again only while running.
     */
    override fun start() {
        running = true
        rotationAngle = 0f
        invalidateSelf()
    }

    override fun stop() {
        running = false
    }

    /**
     * Truncates toward zero. radius and strokeWidth call this during field initialization, so
     * getContext must already work when this class's initializers run.
     */
    private fun dpToPx(dp: Int): Int {
        val metrics: DisplayMetrics = getContext().resources.displayMetrics
        val value: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)
        return value.toInt()
    }

    /**
     * Adds to the running total rather than replacing it. draw shifts the figure down by half that
     * total.
     */
    override fun offsetTopAndBottom(value: Int) {
        pullDistance += value
        invalidateSelf()
    }

    override fun setColorSchemeColors(colors: IntArray) {
        if (colors.isNotEmpty()) {
            paint.color = colors[0]
        }
    }

    override fun setPercent(value: Float) {
        progress = value
        invalidateSelf()
    }

    /**
     * Builds a square clip box of side finalOffset, centered horizontally and vertically on the
     * bounds' top edge. draw dereferences bounds, so this must run first. For example, width 1080
     * and finalOffset 200 give left 440, right 640 and center (540, bounds.top).
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        finalOffset = getRefreshLayout().finalOffset
        arcOffset = finalOffset

        this.bounds = RectF(
            (bounds.width() / 2 - arcOffset / 2f),
            (bounds.top - finalOffset / 2f),
            (bounds.width() / 2 + arcOffset / 2f),
            (bounds.top + finalOffset / 2f)
        )

        centerX = this.bounds!!.centerX()
        centerY = this.bounds!!.centerY()
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(0f, (pullDistance / 2).toFloat())
        canvas.clipRect(bounds!!)

        // Each extra finalOffset of pull adds one full turn: finalOffset 200 and pullDistance 300
        // rotate by 180 degrees.
        if (pullDistance > finalOffset && !isRunning()) {
            val rotationDegrees: Float = (pullDistance - finalOffset) / finalOffset * 360
            canvas.rotate(rotationDegrees, centerX, centerY)
        }

        if (isRunning()) {
            canvas.rotate(rotationAngle, centerX, centerY)
            // Counts 0, 10 and so on up to 360, then wraps to 0. Invalidating from draw schedules
            // the next frame.
            rotationAngle = if (rotationAngle < 360) rotationAngle + 10 else 0f
            invalidateSelf()
        }

        if (progress <= 0.5f) {
            // First half: the two straight segments with their tips slide into place
            val normalizedProgress: Float = progress / 0.5f

            // At normalizedProgress 0 the left stroke spans centerY + arcLength to centerY + 2 *
            // arcLength, and at 1 it spans centerY to centerY + arcLength. The right stroke
            // mirrors this above center, and each tip hangs from the stroke end nearest center.
            canvas.drawLine(
                centerX - radius,
                centerY + arcLength - normalizedProgress * arcLength,
                centerX - radius,
                centerY + arcLength - normalizedProgress * arcLength + arcLength,
                paint
            )
            canvas.drawLine(
                centerX - radius,
                centerY + arcLength - normalizedProgress * arcLength,
                centerX - radius - tipOffsetX,
                centerY + arcLength - normalizedProgress * arcLength + tipOffsetY,
                paint
            )
            canvas.drawLine(
                centerX + radius,
                centerY - arcLength + normalizedProgress * arcLength,
                centerX + radius,
                centerY - arcLength + normalizedProgress * arcLength - arcLength,
                paint
            )
            canvas.drawLine(
                centerX + radius,
                centerY - arcLength + normalizedProgress * arcLength,
                centerX + radius + tipOffsetX,
                centerY - arcLength + normalizedProgress * arcLength - tipOffsetY,
                paint
            )
        } else {
            // Second half: the segments shrink while the arcs grow and the tips rotate with them
            val normalizedProgress: Float = (progress - 0.5f) / 0.5f

            canvas.drawLine(
                centerX - radius,
                centerY,
                centerX - radius,
                centerY + arcLength - normalizedProgress * arcLength,
                paint
            )
            // Android angles run clockwise, so this arc starts at the circle's left point and
            // grows over the top. The one at 0 degrees starts at the right and grows under the
            // bottom, and both reach arcSweep at progress 1.
            canvas.drawArc(
                RectF(
                    centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius
                ),
                180f,
                arcSweep * normalizedProgress,
                false,
                paint
            )
            canvas.drawLine(
                centerX + radius,
                centerY,
                centerX + radius,
                centerY - arcLength + normalizedProgress * arcLength,
                paint
            )
            canvas.drawArc(
                RectF(
                    centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius
                ),
                0f,
                arcSweep * normalizedProgress,
                false,
                paint
            )
            // The tips are drawn at the stroke ends on the horizontal line through the center,
            // then rotated by the swept angle so they ride the growing arc ends. save and restore
            // keep this rotation from reaching the outer restore.
            canvas.save()
            canvas.rotate(arcSweep * normalizedProgress, centerX, centerY)
            canvas.drawLine(
                centerX - radius,
                centerY,
                centerX - radius - tipOffsetX,
                centerY + tipOffsetY,
                paint
            )
            canvas.drawLine(
                centerX + radius,
                centerY,
                centerX + radius + tipOffsetX,
                centerY - tipOffsetY,
                paint
            )
            canvas.restore()
        }
        canvas.restore()
    }
}
