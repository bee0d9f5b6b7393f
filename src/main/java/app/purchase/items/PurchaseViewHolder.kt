/*
 * View holder that exposes a purchase row's generated binding through a delegated property.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemPurchaseBinding
import adapter.BaseViewHolder

class PurchaseViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding : ItemPurchaseBinding by ViewHolderViewBindingProperty(view)

}
