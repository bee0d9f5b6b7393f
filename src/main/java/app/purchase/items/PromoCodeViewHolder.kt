/*
 * Holds the promo code row's view and its ItemPromoCodeBinding. The text callback is registered
 * once, when the holder is created, so it survives rebinding and clears the error and helper text
 * on every edit.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import extensions.addTextChangedCallback
import com.cyvator.databinding.ItemPromoCodeBinding
import adapter.BaseViewHolder

class PromoCodeViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val itemBinding by ViewHolderViewBindingProperty<PromoCodeViewHolder, ItemPromoCodeBinding>(itemView)

    init {
        itemBinding.promoEditText.addTextChangedCallback { _, _ ->
            itemBinding.inputLayout.error = null
            itemBinding.inputLayout.helperText = null
        }
    }
}
