/*
 * Adapter row showing one VodSubscriptionsPlan's name and a per-month price.
 */
package app.purchase.items

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.VodSubscriptionsPlan
import adapter.AdapterItem

class SubscriptionItem(private val subscription: VodSubscriptionsPlan) : AdapterItem<SubscriptionViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_purchase_subscription
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        // Contents compare the whole plan, while identity below compares only subscriptionId, so a
        // renamed or repriced plan with the same id rebinds in place.
        return newItem is SubscriptionItem && newItem.subscription == subscription
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is SubscriptionItem && newItem.subscription.subscriptionId == subscription.subscriptionId
    }

    override fun createViewHolder(view: View): SubscriptionViewHolder {
        return SubscriptionViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: SubscriptionViewHolder) {
        viewHolder.itemBinding.apply {
            setSecondText(subscription.subscriptionName)
            // Builds the price text by string concatenation, e.g. an amount of 9.99 gives "$9.99 /
            // mo".
            setFirstText("$" + subscription.subscriptionAmount + " / mo")
        }
    }
}
