/*
 * Holds the total row's view and exposes its ItemPriceTotalBinding, including the checkBox and
 * subtitleView that PriceTotalItem attaches listeners to.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemPriceTotalBinding
import adapter.BaseViewHolder

class PriceTotalViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding by ViewHolderViewBindingProperty<PriceTotalViewHolder, ItemPriceTotalBinding>(itemView)
}
