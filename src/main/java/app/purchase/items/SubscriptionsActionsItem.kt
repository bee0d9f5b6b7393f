/*
 * Shows a row with a single action button that invokes subscriptionsAction when tapped.
 */
package app.purchase.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

@Suppress("unused")
class SubscriptionsActionsItem(
        private val subscriptionsAction: () -> Unit
) : AdapterItem<SubscriptionsActionsViewHolder>() {

    override val layoutId: Int = R.layout.item_subscriptions_actions

    override fun createViewHolder(itemView: View): SubscriptionsActionsViewHolder {
        return SubscriptionsActionsViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: SubscriptionsActionsViewHolder) {
        // The listener is replaced on every bind, so a recycled holder always calls the callback
        // of the item it currently shows.
        viewHolder.itemBinding.actionButton.setOnClickListener {
            subscriptionsAction()
        }
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is PurchaseActionsItem
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return areItemsTheSame(newItem)
    }
}
