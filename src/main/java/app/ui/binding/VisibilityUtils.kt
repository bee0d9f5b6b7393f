/*
 * Maps a boolean to VISIBLE or GONE; visibleOrGone simply delegates to toVisibility.
 */
package app.ui.binding

import android.view.View

object VisibilityUtils {
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    @JvmStatic
    fun visibleOrGone(visible: Boolean): Int = toVisibility(visible)
}
