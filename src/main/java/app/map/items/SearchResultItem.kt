/*
 * Shows a studio as a search result row with its name, address and favorite flag; tapping the row
 * calls the selection callback and tapping the right icon calls the info callback, each receiving
 * this item's studio.
 */
package app.map.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R
import app.studio2.LocationSource

class SearchResultItem(
    private val studio: LocationSource,
    private val studioSelectedAction: (LocationSource) -> Unit,
    private val infoLogoClickAction: (LocationSource) -> Unit
) : AdapterItem<SearchResultViewHolder>() {

    override val layoutId: Int = R.layout.item_search_result
    /**
     * equalsImpl needs equal studios while sameImpl needs only equal ids, so a studio with the
     * same id but unequal data matches only in sameImpl; the callbacks are compared in neither.
     */
    override fun equalsImpl(other: AdapterItem<*>): Boolean = other is SearchResultItem && other.studio == studio
    override fun sameImpl(other: AdapterItem<*>): Boolean = other is SearchResultItem && other.studio.id == studio.id
    override fun createViewHolder(view: View): SearchResultViewHolder = SearchResultViewHolder(view)

    override fun bind(viewHolder: SearchResultViewHolder) {
        viewHolder.itemBinding.apply {
            setSecondaryText(studio.name)
            setPrimaryText(studio.address)
            setSelected(studio.isFavorite)
            // Listeners are reassigned on each bind, so a reused holder calls the callbacks of the
            // item bound last.
            root.setOnClickListener(this@SearchResultItem::onStudioSelect)
            rightIcon.setOnClickListener(this@SearchResultItem::onInfoLogoClick)
        }
    }

    private fun onStudioSelect(view: View) {
        studioSelectedAction.invoke(studio)
    }

    private fun onInfoLogoClick(view: View) {
        infoLogoClickAction.invoke(studio)
    }
}
