/*
 * Shows a promo offer as a card whose action button asks the home screen to show that offer. A
 * null headline or description is bound as an empty string. The nested view holder supplies the
 * card binding through ViewHolderViewBindingProperty.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.CardBinding6
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.PromoOffer
import home.view.HomeScreenView
import adapter.AdapterItem
import adapter.BaseViewHolder

class ReferFriendItem(private val offer: PromoOffer, private val listener: HomeScreenView) : AdapterItem<ReferFriendItem.ReferFriendViewHolder>() {

    override val layoutId = R.layout.item_refer_friend

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is ReferFriendItem

    override fun isContentSame(newItem: AdapterItem<*>): Boolean {
        // Only the offer is compared; the listener is not part of content equality.
        return isSameItem(newItem) && (newItem as ReferFriendItem).offer == offer
    }

    override fun createViewHolder(view: View) = ReferFriendViewHolder(view)

    override fun bindViewHolder(viewHolder: ReferFriendViewHolder) = with(viewHolder.itemBinding) {
        subtitle = this@ReferFriendItem.offer.headline ?: ""
        title = this@ReferFriendItem.offer.description ?: ""
        // The listener is reset on each bind, so a recycled button opens this item's offer.
        actionButton.setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View) {
        listener.showPromoOffer(offer)
    }

    class ReferFriendViewHolder(view: View) : BaseViewHolder(view) {
        val itemBinding: CardBinding6 by ViewHolderViewBindingProperty(view)
    }
}
