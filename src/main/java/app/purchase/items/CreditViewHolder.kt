/*
 * View holder that exposes the credit row's generated binding through a delegated property.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemCreditBinding
import adapter.BaseViewHolder

class CreditViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding : ItemCreditBinding by ViewHolderViewBindingProperty(view)

}
