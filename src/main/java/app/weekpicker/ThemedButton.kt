/*
 * Gives a button a slanted background. The constructor reads its styled attributes into a
 * ButtonStyles, wraps two SlantedShape layers, a tinted surface and a stroke, in a RippleDrawable,
 * and widens the existing padding by the insets. Later background tint changes are stored in the
 * configuration and sent to the surface layer instead of to AppCompatButton.
 */
package app.weekpicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import app.attrs.AttrIds
import com.myperformanceiq.yogasix.R

@SuppressLint("CustomViewStyleable")
internal class ThemedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Fallback style for values that neither the XML attributes nor defStyleAttr supply.
     */
    @StyleRes
    private val styleResId: Int = R.style.Widget_MaterialComponents_Button

    private lateinit var configuration: ButtonStyles

    init {
        val attributes: TypedArray = context.obtainStyledAttributes(
            attrs,
            AttrIds.materialButton,
            defStyleAttr,
            styleResId
        )
        val buttonConfig: ButtonStyles = ButtonStyles.fromAttributes(context, attributes) ?: ButtonStyles()
        // The styles are already copied out, and the array must not be read after recycle.
        attributes.recycle()

        // Captured before setConfiguration because installing a background can change the view's
        // padding. The insets are then added to these original values.
        val startPadding: Int = paddingStart
        val topPadding: Int = paddingTop
        val endPadding: Int = paddingEnd
        val bottomPadding: Int = paddingBottom

        setConfiguration(buttonConfig)
        setPaddingRelative(
            startPadding + buttonConfig.getInsetLeft(),
            topPadding + buttonConfig.getInsetTop(),
            endPadding + buttonConfig.getInsetRight(),
            bottomPadding + buttonConfig.getInsetBottom()
        )
    }

    private fun createBackgroundDrawable(): Drawable {
        val strokeDrawable = ShapeDrawable().apply {
            shape = SlantedShape(configuration, Paint.Style.STROKE)
            setTintList(configuration.getStrokeColor())
        }
        val surfaceDrawable = ShapeDrawable().apply {
            shape = SlantedShape(configuration)
            setTintList(configuration.getBackgroundTint())
            setTintMode(configuration.getBackgroundTintMode())
        }
        val rippleColor: ColorStateList = configuration.getRippleColor()
        // Surface at index 0 under the stroke at index 1; the two shape getters depend on this
        // order.
        val layers: LayerDrawable = LayerDrawable(arrayOf(surfaceDrawable, strokeDrawable))

        return RippleDrawable(rippleColor, layers, null)
    }

    /**
     * Walks from background to the ripple's first layer, then to layer layerIndex. Returns null if
     * any step has the wrong type or the index is out of range.
     */
    private fun getLayerShapeDrawable(layerIndex: Int): ShapeDrawable? {
        return (background as? RippleDrawable)
            ?.getDrawable(0)
            ?.let { drawable: Drawable -> drawable as? LayerDrawable }
            ?.takeIf { it.numberOfLayers > layerIndex }
            ?.getDrawable(layerIndex)
            as? ShapeDrawable
    }

    private fun getStrokeShapeDrawable(): ShapeDrawable? {
        return getLayerShapeDrawable(1)
    }

    private fun getSurfaceShapeDrawable(): ShapeDrawable? {
        return getLayerShapeDrawable(0)
    }

    /**
     * Rebuilds the whole background. Padding is not touched here; only the constructor adds the
     * insets.
     */
    fun setConfiguration(configuration: ButtonStyles) {
        this.configuration = configuration
        background = createBackgroundDrawable()
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        // The super constructor may call this before the configuration exists
        if (::configuration.isInitialized) {
            configuration.setBackgroundTint(tint)
            getSurfaceShapeDrawable()?.setTintList(tint)
        }
    }

    override fun setBackgroundTintMode(tintMode: PorterDuff.Mode?) {
        if (::configuration.isInitialized) {
            // A null mode falls back to SRC_IN, the same default ButtonStyles uses.
            val newTintMode: PorterDuff.Mode = tintMode ?: PorterDuff.Mode.SRC_IN
            configuration.setBackgroundTintMode(newTintMode)
            getSurfaceShapeDrawable()?.setTintMode(configuration.getBackgroundTintMode())
        }
    }
}
