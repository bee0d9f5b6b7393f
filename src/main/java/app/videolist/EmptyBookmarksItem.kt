/*
 * Supplies a static placeholder row for an empty bookmark list, with nothing to bind.
 */
package app.videolist

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class EmptyBookmarksItem : AdapterItem<EmptyBookmarksViewHolder>() {

    override val layoutId = R.layout.item_empty_bookmarks

    /**
     * Any two empty-bookmark items count as both the same item and the same content, because only
     * the type is compared.
     */
    override fun areContentsTheSame(newItem: AdapterItem<*>) = areItemsTheSame(newItem)

    override fun areItemsTheSame(newItem: AdapterItem<*>) = newItem is EmptyBookmarksItem

    override fun createViewHolder(view: View) = EmptyBookmarksViewHolder(view)

    override fun bindViewHolder(viewHolder: EmptyBookmarksViewHolder) = Unit
}
