/*
 * Gives a list item holder a way to shrink its root view to a fixed narrow width.
 */
package ui.holder

import android.view.View
import android.view.ViewGroup
import app.ui.ScopedViewHolder
import ui.extensions.DimenUtils

class ItemWidthViewHolder(view: View) : ScopedViewHolder(view) {
    fun applyCompactWidth(compact: Boolean) {
        if (compact) {
            // Reassigning the layout params, not just mutating them, makes the view request a new
            // layout; with compact false the width is left as it is.
            itemView.layoutParams = itemView.layoutParams.apply {
                width = DimenUtils.dpToPx(15)
            }
        }
    }
}
