package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemCreditBinding
import l3.BaseViewHolder

/**
 * Holds the generated binding for the credit row.
 */
class CreditViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding : ItemCreditBinding by ViewHolderViewBindingProperty(view)

}
