/*
 * Shows a filter section heading as a list row, binding the text it was built with into a
 * FilterTitleViewHolder.
 */
package app.booking.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class FilterTitleItem(
    private val data: String
) : AdapterItem<FilterTitleViewHolder>() {
    override val layoutId: Int
        get() = R.layout.item_filter_title

    override fun areContentsTheSame(
        newItem: AdapterItem<*>
    ): Boolean = areItemsTheSame(newItem) && (newItem as FilterTitleItem).data == data

    /**
     * Any two title items count as the same row, so a title that changes from "A" to "B" rebinds
     * that row in place.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is FilterTitleItem

    override fun createViewHolder(view: View): FilterTitleViewHolder =
        FilterTitleViewHolder(view)

    override fun bindViewHolder(viewHolder: FilterTitleViewHolder) {
        viewHolder.itemBinding.setTitle(data)
    }
}
