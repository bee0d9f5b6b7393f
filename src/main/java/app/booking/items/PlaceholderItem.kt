/*
 * A loading row whose layout comes from the constructor and which is shown or hidden by a flag on
 * each bind.
 */
package app.booking.items

import adapter.AdapterItem
import adapter.BaseViewHolder
import android.view.View
import com.myperformanceiq.yogasix.R

/**
 * The loading row at the top of the My Schedule list while the bookings load; with showLoading
 * off it keeps its place but shows nothing.
 */
class PlaceholderItem(private val showLoading: Boolean = true) : AdapterItem<BaseViewHolder>(R.layout.item_content_loading) {
    /** The placeholder always heads the list, so its key is its position. */
    val key: Int = 0

    override fun bind(viewHolder: BaseViewHolder) {
        // Set on every bind, because a recycled holder may come from a placeholder with the other
        // setting.
        viewHolder.itemView.visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    /**
     * Any two placeholders are the same row, so changing showLoading rebinds it in place instead
     * of removing and inserting it.
     */
    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is PlaceholderItem

    override fun isSameContent(newItem: AdapterItem<*>): Boolean =
        newItem is PlaceholderItem && newItem.showLoading == showLoading
}
