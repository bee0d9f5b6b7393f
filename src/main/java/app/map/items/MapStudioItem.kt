/*
 * Shows one studio from a LocationSource as a map list row; bind fills the binding from the
 * studio's fields and the highlight flag, and three click targets each pass the studio to their
 * own callback. sameImpl matches rows by studio id, while equalsImpl needs equal studios and the
 * same flag, so the same studio with changed data matches only in sameImpl.
 */
package app.map.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R
import app.studio2.LocationSource

class MapStudioItem(
    val studio: LocationSource,
    private val favoriteToggleAction: (LocationSource) -> Unit,
    private val studioClickAction: (LocationSource) -> Unit,
    private val infoLogoClickAction: (LocationSource) -> Unit,
    private val isHighlighted: Boolean,
) : AdapterItem<MapStudioViewHolder>() {

    override val layoutId: Int = R.layout.item_map_studio
    /**
     * Content equality needs the whole studio to be equal and isHighlighted to match, so a
     * highlight change alone counts as a change.
     */
    override fun equalsImpl(other: AdapterItem<*>): Boolean = other is MapStudioItem && other.studio == studio && other.isHighlighted == isHighlighted
    override fun createViewHolder(view: View): MapStudioViewHolder = MapStudioViewHolder(view)

    override fun bind(viewHolder: MapStudioViewHolder) {
        viewHolder.itemBinding.apply {
            // Set binding
            setPrice(studio.name)
            // The placeholder string is formatted with the address line, city and state, in that
            // order.
            setDetail(viewHolder.itemBinding.root.context.getString(R.string.studio_address_placeholder, studio.addressLine, studio.city, studio.state))
            setSelected(studio.status)

            // The isHighlighted flag drives setEnabled, while setHighlighted below depends only on
            // studioType being exactly "signature_training"; a highlighted studio of another type
            // gets enabled true and highlighted false.
            setEnabled(isHighlighted)

            setName(studio.label)
            setVisible(studio.isFavorite)
            setStudio(studio.favoriteState)
            setHighlighted(studio.studioType == "signature_training")

            // Set click listeners
            iconOne.setOnClickListener(this@MapStudioItem::onFavoriteToggleClick)
            // Listeners are set again on each bind, so a reused view holder calls the actions of
            // the item bound last.
            root.setOnClickListener(this@MapStudioItem::onStudioItemClick)
            iconTwo.setOnClickListener(this@MapStudioItem::onInfoLogoTap)
        }
    }

    private fun onFavoriteToggleClick(view: View) {
        favoriteToggleAction.invoke(studio)
    }

    private fun onStudioItemClick(view: View) {
        studioClickAction.invoke(studio)
    }

    private fun onInfoLogoTap(view: View) {
        infoLogoClickAction.invoke(studio)
    }

    /**
     * The three callbacks are compared in neither check, so items that differ only in their
     * actions count as equal.
     */
    override fun sameImpl(other: AdapterItem<*>): Boolean = other is MapStudioItem && other.studio.id == studio.id
}
