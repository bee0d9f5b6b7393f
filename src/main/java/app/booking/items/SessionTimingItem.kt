/*
 * Shows a time-period label that heads a group of sessions in the list.
 */
package app.booking.items

import adapter.AdapterItem
import android.view.View
import androidx.annotation.LayoutRes
import com.myperformanceiq.yogasix.R

class SessionTimingItem(val timePeriod: String) :
    AdapterItem<SessionTimingViewHolder>() {

    @LayoutRes
    override fun getLayoutRes(): Int = layoutRes

    @LayoutRes
    private val layoutRes = R.layout.item_session_class_timing

    /**
     * The label is the only content and already part of identity, so content matches whenever the
     * item matches; a changed period shows up as a different row, not a rebind.
     */
    override fun isContentSame(newItem: AdapterItem<*>): Boolean = isItemSame(newItem)

    override fun isItemSame(newItem: AdapterItem<*>): Boolean =
        newItem is SessionTimingItem && newItem.timePeriod == timePeriod

    override fun createViewHolder(view: View) = SessionTimingViewHolder(view)

    override fun bind(viewHolder: SessionTimingViewHolder) {
        viewHolder.itemBinding.label = timePeriod
    }

}
