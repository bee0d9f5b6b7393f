/*
 * View holder that exposes the purchase history row's generated binding through a delegated
 * property.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemPurchaseHistoryBinding
import adapter.BaseViewHolder

class PurchaseHistoryViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding : ItemPurchaseHistoryBinding by ViewHolderViewBindingProperty(view)
}
