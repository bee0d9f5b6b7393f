// Stand-in for konfetti-core's nl.dionsegijn.konfetti.core.models.Shape (not served here): the particle shapes KonfettiView knows.
package nl.dionsegijn.konfetti.core.models

import android.graphics.RectF
import android.graphics.drawable.Drawable

sealed interface Shape {
    object Square : Shape

    object Circle : Shape {
        val rect = RectF()
    }

    data class Rectangle(val heightRatio: Float) : Shape

    data class DrawableShape(
        val drawable: Drawable,
        val tint: Boolean = true,
    ) : Shape {
        val heightRatio: Float =
            if (drawable.intrinsicHeight == -1 || drawable.intrinsicWidth == -1) 1f
            else drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
    }
}
