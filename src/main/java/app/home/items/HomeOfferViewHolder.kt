/*
 * Holds a row view and exposes the offer-row binding, obtained through a delegated property on
 * that view.
 */
package app.home.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemHomeOfferBinding

class HomeOfferViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemHomeOfferBinding by ViewHolderViewBindingProperty(view)
}
