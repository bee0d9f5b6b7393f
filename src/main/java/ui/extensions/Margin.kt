/*
 * Sets chosen margins on a view, converting each given value through toPixels and leaving any side
 * passed as null unchanged.
 */
package ui.extensions

import android.view.View
import android.view.ViewGroup

fun View.setMargins(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null,
) {
    // Views whose layoutParams lack margin support are left as they are.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        left?.also { p.leftMargin = toPixels(it) }
        top?.also { p.topMargin = toPixels(it) }
        right?.also { p.rightMargin = toPixels(it) }
        bottom?.also { p.bottomMargin = toPixels(it) }
    }
}
