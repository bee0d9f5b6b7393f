/*
 * Shows a labelled price line, putting the title into secondValue and the price into firstValue of
 * its binding.
 */
package app.purchase.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class PriceSectionItem(
        private val title: String,
        private val price: String
) : AdapterItem<PriceSectionViewHolder>() {

    override val layoutId: Int = R.layout.item_price_section

    /**
     * Rows match by title and differ in content by price, so a line titled Subtotal whose price
     * goes from 10 to 12 stays in place and is rebound.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is PriceSectionItem && newItem.title == title
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is PriceSectionItem && newItem.price == price
    }

    override fun createViewHolder(itemView: View): PriceSectionViewHolder {
        return PriceSectionViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: PriceSectionViewHolder) {
        viewHolder.itemBinding.secondValue = title
        viewHolder.itemBinding.firstValue = price
    }
}
