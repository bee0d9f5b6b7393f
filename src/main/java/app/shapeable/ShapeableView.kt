package app.shapeable

import android.view.View
import z6.m_2
import z6.p_2

/**
 * An interface which extends [p_2] but requires the object be a [View]. Since a shape is only
 * applied to a view, this interface allows us to enforce a view via generics.
 */
interface ShapeableView<T> : p_2 where T : View, T : p_2 {
    val shapeableHandler: ShapeableHandler<T>

    fun setCorners(
        cornerRadius: Int,
        corners: Int = 0,
    )

    /**
     * These static helpers give Java implementors one place to forward the interface calls to
     * shapeableHandler.
     */
    object ShapeableDefaults {
        @JvmStatic
        fun <T> setCorners(
            shapeableView: ShapeableView<out T>,
            cornerRadius: Int,
            corners: Int,
        ) where T : View, T : p_2 {
            // Corner values are forwarded as given, with no checks here.
            shapeableView.shapeableHandler.setCorners(cornerRadius, corners)
        }

        @JvmStatic
        fun <T> getShapeAppearanceModel(shapeableView: ShapeableView<out T>): m_2 where T : View, T : p_2 {
            return shapeableView.shapeableHandler.shapeAppearanceModel
        }

        @JvmStatic
        fun <T> setShapeAppearanceModel(
            shapeableView: ShapeableView<out T>,
            shapeAppearanceModel: m_2,
        ) where T : View, T : p_2 {
            shapeableView.shapeableHandler.shapeAppearanceModel = shapeAppearanceModel
        }
    }
}
