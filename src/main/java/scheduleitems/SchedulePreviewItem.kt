/*
 * A guest schedule row with its own holder type; bind only attaches the click that runs onClick.
 */
package scheduleitems

import adapter.AdapterItem
import android.view.View
import app.booking.items.SchedulePreviewViewHolder
import com.myperformanceiq.yogasix.R

/** The row above a guest's schedule preview; tapping it leads to sign-in. */
class SchedulePreviewItem(private val onClick: () -> Unit) : AdapterItem<SchedulePreviewViewHolder>() {
    override val layoutId: Int = R.layout.item_schedule_preview

    /**
     * Overridden so that bind receives a SchedulePreviewViewHolder for this view.
     */
    override fun createViewHolder(view: View): SchedulePreviewViewHolder = SchedulePreviewViewHolder(view)

    override fun bind(viewHolder: SchedulePreviewViewHolder) {
        viewHolder.itemView.setOnClickListener { onClick() }
    }

    override fun isItemSame(newItem: AdapterItem<*>): Boolean = newItem is SchedulePreviewItem

    /**
     * The row carries no data, so any two preview rows are the same item with the same content.
     */
    override fun isContentSame(newItem: AdapterItem<*>): Boolean = newItem is SchedulePreviewItem
}
