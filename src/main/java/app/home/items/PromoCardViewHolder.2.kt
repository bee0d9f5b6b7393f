package app.home.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemHomePromoCardBinding

class PromoCardViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * The binding is provided by a delegate over the view passed in.
     */
    val itemBinding: ItemHomePromoCardBinding by ViewHolderViewBindingProperty(view)
}
