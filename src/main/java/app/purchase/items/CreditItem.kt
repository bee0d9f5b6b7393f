/*
 * Adapter row that shows a credit count, bound through CreditViewHolder.
 */
package app.purchase.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class CreditItem(private val credits: Int) : AdapterItem<CreditViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_credit
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        // Contents differ only when the credit counts differ, so a new count rebinds the existing
        // row.
        return newItem is CreditItem && newItem.credits == credits
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        // Any two CreditItems count as the same row, whatever their counts.
        return newItem is CreditItem
    }

    override fun createViewHolder(view: View): CreditViewHolder {
        return CreditViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: CreditViewHolder) {
        viewHolder.itemBinding.apply {
            setCount(credits)
        }
    }
}
