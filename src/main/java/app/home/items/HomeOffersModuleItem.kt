/*
 * Binds an offers module card. The module state, the listener, an error-string resource id and the
 * module id go to the card binding. The card's inner list is then filled with one HomeOfferItem
 * per offer.
 */
package app.home.items

import adapter.AdapterItem
import android.view.View
import app.booking3.ScreenModule
import com.myperformanceiq.yogasix.R
import home.view.HomeScreenView

class HomeOffersModuleItem(
    private val data: ScreenModule.OffersModule,
    private val listener: HomeScreenView
) : AdapterItem<HomeOffersModuleViewHolder>() {

    override val layoutId: Int = R.layout.item_home_offers_module

    override fun isContentSame(newItem: AdapterItem<*>): Boolean {
        return isSameType(newItem) && (newItem as HomeOffersModuleItem).data == this.data
    }

    override fun isSameType(newItem: AdapterItem<*>): Boolean {
        return newItem is HomeOffersModuleItem
    }

    override fun createViewHolder(view: View): HomeOffersModuleViewHolder {
        return HomeOffersModuleViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: HomeOffersModuleViewHolder) {
        val binding = viewHolder.itemBinding
        binding.presenter = data.state
        binding.adapter = listener
        binding.count = R.string.error_loading_offers
        binding.index = data.id

        // Each bind rebuilds the inner items from data.offers, so an empty offers list leaves the
        // inner list empty. Every inner item shares this card's listener.
        viewHolder.adapter.submitList(data.offers.map { HomeOfferItem(it, listener) }, true)
    }

}
