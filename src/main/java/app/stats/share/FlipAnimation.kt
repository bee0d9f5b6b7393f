/*
 * Rotates a view about its vertical center axis while moving it along the camera's depth axis,
 * giving a card-flip effect. The framework calls initialize before applyTransformation, and
 * initialize sets the pivot and creates the camera that applyTransformation reads.
 */
package app.stats.share

import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation

class FlipAnimation constructor(
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val depthZ: Float,
    private val reverse: Boolean = true
) : Animation() {

    private lateinit var camera: Camera
    private var pivotX: Float = 0.toFloat()
    private var pivotY: Float = 0.toFloat()

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)

        // Linear interpolation: with 0 to 180 degrees, time 0.5 gives 90.
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime

        val matrix = t?.matrix ?: Matrix()

        camera.apply {
            save()
            // With reverse, the depth grows from 0 to depthZ over the run; otherwise it starts at
            // depthZ and returns to 0.
            if (reverse) {
                translate(0f, 0f, depthZ * interpolatedTime)
            } else {
                translate(0f, 0f, depthZ * (1.0f - interpolatedTime))
            }
            rotateY(degrees)
            getMatrix(matrix)
            restore()
        }

        // Moving the pivot to the origin before the camera transform and back after it makes the
        // turn happen about the view's center instead of its top-left corner.
        matrix.apply {
            preTranslate(-pivotX, -pivotY)
            postTranslate(pivotX, pivotY)
        }
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)

        // Rotate around the center of the view
        pivotX = width / 2.0f
        pivotY = height / 2.0f
        camera = Camera()
    }
}
