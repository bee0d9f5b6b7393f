/*
 * Binds a home promo card in one of two ways, chosen by hasGoogleAd. With an ad, it sizes the ad
 * container from the screen width, asks CustomFormatAdHolder to load the ad, and adds its main
 * image on success. If the image or the load is missing, the whole card is hidden. Without an ad,
 * it fills the text, loads the background with Glide, and sends action button clicks to
 * listener.showHomePromo.
 */
package app.home.items

import android.view.View
import android.widget.ImageView
import app.ui.extensions.ColorResolver
import logging.warn
import com.bumptech.glide.Glide
import com.myperformanceiq.yogasix.R
import com.cyvator.CustomFormatAdHolder
import com.cyvator.api.entities.HomePromoCard
import com.cyvator.core.DimensionUtils
import home.view.HomeScreenView
import adapter.AdapterItem

class PromoCardItem(
    private val promoCard: HomePromoCard,
    private val listener: HomeScreenView
) : AdapterItem<PromoCardViewHolder>() {

    override val layoutId: Int = R.layout.item_home_promo_card

    override fun isContentSame(newItem: AdapterItem<*>): Boolean {
        // Both the card and the listener must be equal for the row to count as unchanged.
        if (newItem is PromoCardItem) return newItem.promoCard == promoCard && newItem.listener == listener
        return false
    }

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is PromoCardItem


    override fun createViewHolder(view: View): PromoCardViewHolder = PromoCardViewHolder(view)


    override fun bindViewHolder(viewHolder: PromoCardViewHolder) {
        viewHolder.itemBinding.run {
            // A reused view may have been hidden by an earlier ad callback, so the card is made
            // visible again before each bind.
            homePromoCard.visibility = View.VISIBLE
            promoCardContainer.visibility = if (!promoCard.hasGoogleAd) {
                View.VISIBLE
            } else {
                View.GONE
            }
            adViewContainer.visibility = if (!promoCard.hasGoogleAd) View.GONE else View.VISIBLE

            val nativeTemplateId: String = promoCard.nativeTemplateId ?: ""

            if (promoCard.hasGoogleAd) {
                // Clears any ImageView left from an earlier load, so images do not pile up on
                // rebind.
                adViewContainer.removeAllViews()

                val context = adViewContainer.context

                val dp16 = DimensionUtils.dpToPx(16f)
                // Integer math throughout; for example, a 1080px screen with dp16 = 48 gives width
                // 1080 - 96 = 984.
                val width = ColorResolver.screenWidth(context) - 2 * dp16 // account for start/end padding
                var height = width // default height == width

                // Both API dimensions must be present; otherwise the ad stays square.
                if (promoCard.width != null && promoCard.height != null) {
                    // we have height and width from API, keep their ratio
                    height = width * promoCard.height!! / promoCard.width!!
                }

                // A missing ad unit id is passed as an empty slot path.
                val slotPath: String = promoCard.adUnitId ?: ""
                CustomFormatAdHolder.loadAd(
                    adViewContainer.context,
                    slotPath,
                    nativeTemplateId,
                    { getImage, performClick, recordImpression ->
                        adViewContainer.layoutParams.width = width
                        // The size computed above is applied only once the ad has loaded, followed
                        // by a layout request.
                        adViewContainer.layoutParams.height = height
                        adViewContainer.requestLayout()
                        val ivAd = ImageView(adViewContainer.context)
                        ivAd.adjustViewBounds = true

                        // The asset is looked up by the name MainImage; a null result hides the
                        // whole card rather than leaving an empty container.
                        val cd = getImage("MainImage")

                        if (cd != null) {

                            ivAd.setImageDrawable(cd);
                            // Clicks report the same asset name back, and the impression is
                            // recorded only after the image is added.
                            ivAd.setOnClickListener { performClick("MainImage") }
                            adViewContainer.addView(ivAd)
                            recordImpression()
                        } else {
                            homePromoCard.visibility = View.GONE
                        }
                    },
                    { errorCode: Int, msg: String ->
                        warn(
                            "HomePromoCardAdapterItem",
                            "error loading Google Ad (code=$errorCode, msg=$msg)"
                        )
                        // A load error is logged with its code and message, and the card is
                        // hidden.
                        homePromoCard.visibility = View.GONE
                    },
                    null
                )
            } else {
                // The heading comes from title, the subtitle from description, and the setTitle
                // value from cta.
                setHeading(promoCard.title)
                setSubtitle(promoCard.description)
                setTitle(promoCard.cta)
                Glide.with(viewHolder.itemView)
                    .load(promoCard.backgroundImageUrl)
                    .into(mImageView)
                // The card is passed to the listener; the clicked view is not used.
                mActionButton.setOnClickListener { v: View -> onCardClick(v) }
            }
        }

    }

    private fun onCardClick(v: View) {
        listener.showHomePromo(promoCard)
    }

    companion object

}
