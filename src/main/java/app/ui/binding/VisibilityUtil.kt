/*
 * Both functions forward to VisibilityUtils.toVisibility, and @JvmStatic lets Java and binding
 * code call them statically.
 */
package app.ui.binding

/**
 * The name most bindings use for [VisibilityUtils]: a Boolean to View.VISIBLE / View.GONE.
 */
object VisibilityUtil {
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = VisibilityUtils.toVisibility(visible)

    @JvmStatic
    fun visible(visible: Boolean): Int = VisibilityUtils.toVisibility(visible)
}
