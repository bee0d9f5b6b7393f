/*
 * Adapter row with no data: it inflates the guest goal layout and binds nothing, so everything it
 * shows comes from that layout.
 */
package app.performance.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R

class GuestGoalItem : AdapterItem<GuestGoalViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_guest_goal
    }

    /**
     * Any two guest goal items are equal in both identity and content.
     */
    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return areItemsTheSame(newItem)
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is GuestGoalItem
    }

    override fun createViewHolder(view: View): GuestGoalViewHolder {
        return GuestGoalViewHolder(view)
    }

    override fun bind(viewHolder: GuestGoalViewHolder) {
    }
}
