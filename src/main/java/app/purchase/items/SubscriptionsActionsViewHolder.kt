/*
 * Holds the subscriptions action row's view and exposes its ItemSubscriptionsActionsBinding, whose
 * actionButton SubscriptionsActionsItem wires to its callback.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemSubscriptionsActionsBinding
import adapter.BaseViewHolder

class SubscriptionsActionsViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding by ViewHolderViewBindingProperty<SubscriptionsActionsViewHolder, ItemSubscriptionsActionsBinding>(itemView)
}
