/*
 * View holder that exposes the subscription row's generated binding through a delegated property.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemPurchaseSubscriptionBinding
import adapter.BaseViewHolder

class SubscriptionViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding : ItemPurchaseSubscriptionBinding by ViewHolderViewBindingProperty(view)
}
