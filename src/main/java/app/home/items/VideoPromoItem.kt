/*
 * Binds a promo card into an action card. The headline, description and call-to-action text go
 * into the binding, Glide loads the image URL into the icon, and the action button hands the card
 * to the home screen.
 */
package app.home.items

import android.view.View
import com.bumptech.glide.Glide
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.PromoCard
import home.view.HomeScreenView
import adapter.AdapterItem

class VideoPromoItem(
    private val promoCard: PromoCard,
    private val listener: HomeScreenView
) : AdapterItem<VideoPromoViewHolder>() {

    override val layoutId = R.layout.item_home_video_promo

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is VideoPromoItem

    /**
     * Unlike the other home items, the listener is part of content equality, so a new listener
     * instance triggers a rebind even when the card is equal.
     */
    override fun isContentSame(newItem: AdapterItem<*>) =
        newItem is VideoPromoItem &&
                newItem.promoCard == promoCard &&
                newItem.listener == listener

    override fun createViewHolder(view: View) = VideoPromoViewHolder(view)

    override fun bindViewHolder(viewHolder: VideoPromoViewHolder) = with(viewHolder.itemBinding) {
        title = this@VideoPromoItem.promoCard.headline
        secondText = this@VideoPromoItem.promoCard.description
        firstText =this@VideoPromoItem.promoCard.cta
        // Glide.with on the item view ties the request to that view's host. into(iconImage)
        // replaces any earlier request on the recycled image view.
        Glide.with(viewHolder.itemView)
            .load( this@VideoPromoItem.promoCard.imageUrl)
            .into(iconImage)
        actionButton.setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View) {
        listener?.showPromoCard(promoCard)
    }
}
