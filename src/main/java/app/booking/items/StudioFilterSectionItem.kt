/*
 * Shows a section heading inside the studio filter list, matched to other rows by its title text.
 */
package app.booking.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class StudioFilterSectionItem(
    private val title: String
) :
    AdapterItem<StudioFilterSectionViewHolder>() {
    override val layoutId: Int
        get() = R.layout.item_studio_filter_section

    /**
     * The title is the only state and the identity check already compares it, so rows that match
     * never need a rebind.
     */
    override fun areContentsTheSame(
        newItem: AdapterItem<*>
    ): Boolean = areItemsTheSame(newItem)

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is StudioFilterSectionItem && newItem.title == title

    override fun createViewHolder(view: View): StudioFilterSectionViewHolder =
        StudioFilterSectionViewHolder(view)

    override fun bindViewHolder(viewHolder: StudioFilterSectionViewHolder) {
        viewHolder.itemBinding.setText(title)
    }
}
