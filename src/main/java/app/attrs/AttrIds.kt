/*
 * Holds the int arrays passed to obtainStyledAttributes to style buttons, cards and shapeable
 * views. The TypedArray that comes back is indexed by position in the array, so a caller's index
 * constants must match the order here. XpoButton and XpoCard are short custom sets, MaterialButton
 * mirrors Material's full styleable, and SlantedButton is the generated styleable itself. An
 * attribute set neither on the view nor in its theme reads as the default the caller passes.
 */
package app.attrs

import com.myperformanceiq.yogasix.R

/**
 * Attribute id arrays for obtainStyledAttributes, in the order their callers index them (the order of
 * the Material styleables, whose ids were sorted by name). aapt here numbers app attributes in another
 * order, so they are not always ascending; the attribute lookup falls back to a full search then.
 */
object AttrIds {
    /** 0 text colour, 1 background tint, 2 ripple, 3 stroke colour, 4 stroke width (ViewStyleKt). */
    @JvmField
    val XpoButton = intArrayOf(
        android.R.attr.textColor,
        R.attr.backgroundTint,
        R.attr.rippleColor,
        R.attr.strokeColor,
        R.attr.strokeWidth,
    )

    /** 0 background, 1 corner radius, 2 elevation, 3 stroke colour, 4 stroke width (ViewStyleKt). */
    @JvmField
    val XpoCard = intArrayOf(
        R.attr.cardBackgroundColor,
        R.attr.cardCornerRadius,
        R.attr.cardElevation,
        R.attr.strokeColor,
        R.attr.strokeWidth,
    )

    /** Material's MaterialButton attributes: insets 1-4, background tint 6, ripple 16, stroke 19-20 (ButtonStyles). */
    @JvmField
    val MaterialButton = intArrayOf(
        android.R.attr.background,
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        android.R.attr.checkable,
        R.attr.backgroundTint,
        R.attr.backgroundTintMode,
        R.attr.cornerRadius,
        R.attr.elevation,
        R.attr.icon,
        R.attr.iconGravity,
        R.attr.iconPadding,
        R.attr.iconSize,
        R.attr.iconTint,
        R.attr.iconTintMode,
        R.attr.rippleColor,
        R.attr.shapeAppearance,
        R.attr.shapeAppearanceOverlay,
        R.attr.strokeColor,
        R.attr.strokeWidth,
    )

    /**
     * The same array object as MaterialButton under a second name, so an index valid in one is
     * valid in the other.
     */
    @JvmField
    val materialButton = MaterialButton

    /** ShapeableAttributes defaults: 0 style, 1 shadow, 5 radius, 6 stroke. */
    @JvmField
    val SHAPEABLE = intArrayOf(
        R.attr.shapeAppearance,
        R.attr.elevation,
        R.attr.shapeAppearanceOverlay,
        R.attr.strokeColor,
        R.attr.backgroundTint,
        R.attr.cornerRadius,
        R.attr.strokeWidth,
    )

    /** 0 slanted (XpoViewInflater). */
    @JvmField
    val SlantedButton = R.styleable.SlantedButton
}
