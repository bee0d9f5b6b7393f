/*
 * Binds one offer into a list row. It shows the offer's name, formatted package price and tagline,
 * and forwards a tap on the row's container to the home screen listener with that same offer.
 */
package app.home.items

import adapter.AdapterItem
import android.view.View
import app.purchase2.formatPackagePrice
import app.purchases.OfferDto
import com.myperformanceiq.yogasix.R
import home.view.HomeScreenView

class HomeOfferItem(
    private val data: OfferDto,
    private val listener: HomeScreenView
) : AdapterItem<HomeOfferViewHolder>() {

    override val layoutId: Int = R.layout.item_home_offer

    override fun isContentSame(newItem: AdapterItem<*>): Boolean {
        return isSameType(newItem) && (newItem as HomeOfferItem).data == this.data
    }

    override fun isSameType(newItem: AdapterItem<*>): Boolean {
        return newItem is HomeOfferItem
    }

    override fun createViewHolder(view: View): HomeOfferViewHolder {
        return HomeOfferViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: HomeOfferViewHolder) {
        val binding = viewHolder.itemBinding
        binding.third = data.name
        // The price text comes from packageInfo formatted with a null argument, then resolved
        // against the row's own resources into a plain string.
        binding.second =
            data.packageInfo.formatPackagePrice(null).resolveToString(binding.root.resources)
        binding.first = data.tagline

        binding.container.setOnClickListener { listener.showBanner(data) }
    }

}
