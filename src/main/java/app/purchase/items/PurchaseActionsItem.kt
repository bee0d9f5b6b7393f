/*
 * Adapter row with buttons to view plans and purchase history, each calling a lambda passed in.
 */
package app.purchase.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class PurchaseActionsItem(
    private val viewPlansAction: () -> Unit,
    private val historyAction: () -> Unit,
    private val showPlans: Boolean
) : AdapterItem<PurchaseActionsViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_purchases_actions
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        // Contents count as unchanged whenever the other item is also a PurchaseActionsItem, so
        // showPlans and the lambdas play no part in the comparison.
        return areItemsTheSame(newItem)
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is PurchaseActionsItem
    }

    override fun createViewHolder(view: View): PurchaseActionsViewHolder {
        return PurchaseActionsViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: PurchaseActionsViewHolder) {
        viewHolder.itemBinding.apply {
            // showPlans sets the binding's primary flag; the listeners call the lambdas at click
            // time.
            setPrimary(showPlans)
            viewPlansButton.setOnClickListener { viewPlansAction() }
            historyButton.setOnClickListener { historyAction() }
        }
    }
}
