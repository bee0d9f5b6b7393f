/*
 * View holder that exposes the purchase actions row's generated binding through a delegated
 * property.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemPurchasesActionsBinding
import adapter.BaseViewHolder

class PurchaseActionsViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding : ItemPurchasesActionsBinding by ViewHolderViewBindingProperty(view)
}
