/*
 * Shows a section header row with a title and an optional subtitle, using the item_package_section
 * layout.
 */
package app.purchase.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class PackageSectionItem(
        private val title: String,
        private val subtitle: String? = null
) : AdapterItem<PackageSectionViewHolder>() {

    override val layoutId: Int = R.layout.item_package_section

    /**
     * Identity covers both strings, so a changed title or subtitle makes diffing treat the row as
     * removed and inserted rather than updated. Contents equality simply repeats that check.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is PackageSectionItem && newItem.title == title && newItem.subtitle == subtitle
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return areItemsTheSame(newItem)
    }

    override fun createViewHolder(itemView: View): PackageSectionViewHolder {
        return PackageSectionViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: PackageSectionViewHolder) {
        viewHolder.itemBinding.secondValue = title
        viewHolder.itemBinding.firstValue = subtitle
    }
}
