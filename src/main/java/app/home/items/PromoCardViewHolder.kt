/*
 * Wraps the promo card row view and provides its offer card binding through a view-based delegate.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.OfferCardBinding
import adapter.BaseViewHolder

class PromoCardViewHolder(
	view: View
) : BaseViewHolder(view) {

	val itemBinding: OfferCardBinding by ViewHolderViewBindingProperty(view)

}
