/*
 * A schedule header row whose hint is shown or hidden by showHint.
 */
package scheduleitems

import adapter.AdapterItem
import adapter.BaseViewHolder
import android.view.View
import com.myperformanceiq.yogasix.R

/** The leading row of the schedule; it shows the pull-to-refresh hint until a refresh starts. */
class SpacerItem(private val showHint: Boolean = true) : AdapterItem<BaseViewHolder>() {
    override val layoutId: Int = R.layout.item_pull_refresh_hint

    override fun bind(viewHolder: BaseViewHolder) {
        // INVISIBLE rather than GONE keeps the row's space, so the rows below do not shift when
        // the hint hides.
        viewHolder.itemView.visibility = if (showHint) View.VISIBLE else View.INVISIBLE
    }

    override fun isItemSame(newItem: AdapterItem<*>): Boolean = newItem is SpacerItem

    /**
     * Only showHint is compared, so toggling it changes the content of the same row.
     */
    override fun isContentSame(newItem: AdapterItem<*>): Boolean = newItem is SpacerItem && newItem.showHint == showHint
}
