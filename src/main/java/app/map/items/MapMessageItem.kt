/*
 * Shows an icon, a title and a message in a list row, copying the three constructor values into
 * the binding when bound.
 */
package app.map.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R

class MapMessageItem(
    private val iconRes: Int,
    private val title: String,
    private val message: String
) : AdapterItem<MapMessageViewHolder>() {

    override val layoutId: Int = R.layout.item_map_message
    override fun equalsImpl(other: AdapterItem<*>): Boolean = sameImpl(other)
    override fun createViewHolder(view: View): MapMessageViewHolder = MapMessageViewHolder(view)

    override fun bind(viewHolder: MapMessageViewHolder) {
        viewHolder.itemBinding.apply {
            secondLabel = title
            firstLabel = message
            mainImage.setImageResource(iconRes)
        }
    }

    /**
     * Both checks compare the icon, title and message, so an item with any changed field matches
     * its old one in neither check.
     */
    override fun sameImpl(other: AdapterItem<*>): Boolean = other is MapMessageItem &&
            other.iconRes == iconRes &&
            other.title == title &&
            other.message == message
}
