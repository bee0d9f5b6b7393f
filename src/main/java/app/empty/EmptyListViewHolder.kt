/*
 * Puts an EmptyListItem's string resource into a recycled list row.
 */
package app.empty

import android.view.ViewGroup
import android.widget.TextView
import android.view.View
import app.ui.ScopedViewHolder
import app.welnorio.empty.EmptyListItem

/**
 * Shows an [EmptyListItem]'s text in the row (xpass_row_empty_list); the text view is added to the
 * row the first time it is bound.
 */
class EmptyListViewHolder(view: View) : ScopedViewHolder(view) {

    fun bind(item: EmptyListItem) {
        // A row that is not a ViewGroup is left untouched; a recycled row that already holds the
        // TextView reuses it.
        val row = itemView as? ViewGroup ?: return
        val text = row.getChildAt(0) as? TextView ?: TextView(row.context).also { row.addView(it) }
        text.setText(item.titleRes)
    }
}
