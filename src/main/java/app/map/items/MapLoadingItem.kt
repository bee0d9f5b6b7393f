/*
 * Stands for a loading row with no data: bind sets nothing, and equalsImpl defers to sameImpl, so
 * any two loading items match under both checks.
 */
package app.map.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R

class MapLoadingItem : AdapterItem<MapLoadingViewHolder>() {

    override val layoutId: Int = R.layout.item_map_loading
    override fun equalsImpl(other: AdapterItem<*>): Boolean = sameImpl(other)
    override fun createViewHolder(view: View): MapLoadingViewHolder = MapLoadingViewHolder(view)
    override fun bind(viewHolder: MapLoadingViewHolder) {}
    override fun sameImpl(other: AdapterItem<*>): Boolean = other is MapLoadingItem
}
