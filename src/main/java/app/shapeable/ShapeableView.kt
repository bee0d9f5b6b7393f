package app.shapeable

import android.view.View
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.Shapeable

/**
 * An interface which extends [Shapeable] but requires the object be a [View]. Since a shape is only
 * applied to a view, this interface allows us to enforce a view via generics.
 */
interface ShapeableView<T> : Shapeable where T : View, T : Shapeable {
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
        ) where T : View, T : Shapeable {
            // Corner values are forwarded as given, with no checks here.
            shapeableView.shapeableHandler.setCorners(cornerRadius, corners)
        }

        @JvmStatic
        fun <T> getShapeAppearanceModel(shapeableView: ShapeableView<out T>): ShapeAppearanceModel where T : View, T : Shapeable {
            return shapeableView.shapeableHandler.shapeAppearanceModel
        }

        @JvmStatic
        fun <T> setShapeAppearanceModel(
            shapeableView: ShapeableView<out T>,
            shapeAppearanceModel: ShapeAppearanceModel,
        ) where T : View, T : Shapeable {
            shapeableView.shapeableHandler.shapeAppearanceModel = shapeAppearanceModel
        }
    }
}
