/*
 * Holds a price section row's view and exposes its ItemPriceSectionBinding through
 * ViewHolderViewBindingProperty for PriceSectionItem to write the title and price.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemPriceSectionBinding
import adapter.BaseViewHolder

class PriceSectionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding by ViewHolderViewBindingProperty<PriceSectionViewHolder, ItemPriceSectionBinding>(itemView)
}
