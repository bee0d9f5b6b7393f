/*
 * Holds the measurements and colors for a slanted button: four insets, a background tint and its
 * mode, a stroke width and color, and a ripple color. fromAttributes reads them from a styled
 * TypedArray, trying each color as a resource through ColorResolver before falling back to the
 * array's own color lookup. Only the background tint and its mode can change after construction,
 * through their setters, and equals, hashCode and toString cover all nine fields.
 */
package app.weekpicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import app.ui.extensions.ColorResolver

/**
 * The defaults give zero insets and stroke width, no tint or stroke color, SRC_IN mode and a gray
 * ripple; ThemedButton uses them when fromAttributes returns null.
 */
class ButtonStyles(
    private val insetLeft: Int = 0,
    private val insetRight: Int = 0,
    private val insetTop: Int = 0,
    private val insetBottom: Int = 0,
    private var backgroundTintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN,
    private var backgroundTint: ColorStateList? = null,
    private val strokeWidth: Int = 0,
    private val strokeColor: ColorStateList? = null,
    private val rippleColor: ColorStateList = ColorStateList.valueOf(Color.GRAY),
) {

    companion object {
        /**
         * Returns the color state list for one attribute index. A nonzero resource id is tried
         * through ColorResolver first. A null result, a zero id or a missing value all fall
         * through to the TypedArray's own getColorStateList, which returns null for an undefined
         * attribute.
         */
        private fun resolveColorStateList(
            context: Context,
            typedArray: TypedArray,
            attrIndex: Int
        ): ColorStateList? {
            if (typedArray.hasValue(attrIndex)) {
                val tintResId: Int = typedArray.getResourceId(attrIndex, 0)
                if (tintResId != 0) {
                    ColorResolver.getColorStateList(context, tintResId)?.let { return it }
                }
            }
            return typedArray.getColorStateList(attrIndex)
        }

        /**
         * Maps indexes 1 to 4 to the left, right, top and bottom insets in pixels, 20 to the
         * stroke width, 19 to the stroke color, 6 to the background tint and 16 to the ripple
         * color. A missing dimension reads as 0 and a missing ripple becomes gray. The tint mode
         * is not read, so it stays SRC_IN. The caller owns the array and recycles it after this
         * returns.
         */
        @SuppressLint("PrivateResource")
        fun fromAttributes(context: Context, attributes: TypedArray): ButtonStyles? {
            // Indexes into the button's styleable attribute array
            val insets: List<Int> = (1..4).map { index: Int ->
                attributes.getDimensionPixelOffset(index, 0)
            }
            // getDimensionPixelSize rounds where the insets' getDimensionPixelOffset truncates, so
            // a small nonzero stroke width does not become 0.
            val strokeWidth: Int = attributes.getDimensionPixelSize(
                20,
                0
            )
            val strokeColor: ColorStateList? = resolveColorStateList(
                context,
                attributes,
                19
            )
            val backgroundColor: ColorStateList? = resolveColorStateList(
                context,
                attributes,
                6
            )
            val rippleColor: ColorStateList = resolveColorStateList(
                context,
                attributes,
                16
            ) ?: ColorStateList.valueOf(Color.GRAY)

            return ButtonStyles(
                insetLeft = insets[0],
                insetRight = insets[1],
                insetTop = insets[2],
                insetBottom = insets[3],
                strokeWidth = strokeWidth,
                strokeColor = strokeColor,
                backgroundTint = backgroundColor,
                rippleColor = rippleColor
            )
        }
    }

    fun getBackgroundTint(): ColorStateList? {
        return backgroundTint
    }

    fun getBackgroundTintMode(): PorterDuff.Mode {
        return backgroundTintMode
    }

    fun getInsetBottom(): Int {
        return insetBottom
    }

    fun getInsetLeft(): Int {
        return insetLeft
    }

    fun getInsetRight(): Int {
        return insetRight
    }

    fun getInsetTop(): Int {
        return insetTop
    }

    fun getRippleColor(): ColorStateList {
        return rippleColor
    }

    fun getStrokeColor(): ColorStateList? {
        return strokeColor
    }

    fun getStrokeWidth(): Int {
        return strokeWidth
    }

    /**
     * Changes this instance in place, so every holder of the same object sees the new tint.
     */
    fun setBackgroundTint(value: ColorStateList?) {
        backgroundTint = value
    }

    fun setBackgroundTintMode(value: PorterDuff.Mode) {
        backgroundTintMode = value
    }

    /**
     * Equal only when all nine fields match. Colors are compared with their own equals, and two
     * nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ButtonStyles) {
            return false
        }

        return when {
            insetLeft != other.insetLeft -> false
            insetRight != other.insetRight -> false
            insetTop != other.insetTop -> false
            insetBottom != other.insetBottom -> false
            backgroundTintMode != other.backgroundTintMode -> false
            backgroundTint != other.backgroundTint -> false
            strokeWidth != other.strokeWidth -> false
            strokeColor != other.strokeColor -> false
            rippleColor != other.rippleColor -> false
            else -> true
        }
    }

    /**
     * Folds the same nine fields as equals with the multiply-by-31 scheme, counting a null color
     * as 0, so equal styles hash alike.
     */
    override fun hashCode(): Int {
        var result: Int = insetLeft
        result = 31 * result + insetRight
        result = 31 * result + insetTop
        result = 31 * result + insetBottom
        result = 31 * result + backgroundTintMode.hashCode()
        result = 31 * result + (backgroundTint?.hashCode() ?: 0)
        result = 31 * result + strokeWidth
        result = 31 * result + (strokeColor?.hashCode() ?: 0)
        result = 31 * result + rippleColor.hashCode()
        return result
    }

    /**
     * Lists all nine fields in declaration order under a fixed label.
     */
    override fun toString(): String {
        return "SlantedButtonConfiguration(" +
                "insetLeft=$insetLeft, " +
                "insetRight=$insetRight, " +
                "insetTop=$insetTop, " +
                "insetBottom=$insetBottom, " +
                "backgroundTintMode=$backgroundTintMode, " +
                "backgroundTint=$backgroundTint, " +
                "strokeWidth=$strokeWidth, " +
                "strokeColor=$strokeColor, " +
                "rippleColor=$rippleColor)"
    }
}
