/*
 * Renders one milestone as a badge cell in a horizontal list and reports taps back to the
 * milestone view. The parent row chooses the width and passes it in. Each bind copies completion,
 * threshold, text and drawable from the milestone into the binding.
 */
package app.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.myperformanceiq.yogasix.R
import com.cyvator.core.home.entities.Milestone
import home.view.HomeMilestoneView
import adapter.AdapterItem
import app.milestone.MilestoneBadge
import app.milestone.MilestoneText

class BadgeItem(private val data: Milestone, private val width: Int, private val listener: HomeMilestoneView) : AdapterItem<BadgeViewHolder>() {

    override val layoutId = R.layout.item_home_badge

    /**
     * Every BadgeItem counts as the same item, so identity never separates badges; only
     * isContentSame, which compares milestones, tells them apart.
     */
    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is BadgeItem

    override fun isContentSame(newItem: AdapterItem<*>): Boolean =
            isSameItem(newItem) && (newItem as BadgeItem).data == data

    override fun createViewHolder(view: View) = BadgeViewHolder(view)

    override fun bindViewHolder(viewHolder: BadgeViewHolder) = with(viewHolder.itemBinding) {
        (contentLayout.layoutParams as RecyclerView.LayoutParams).width = this@BadgeItem.width
        enabled = data.isComplete
        subtitle = data.threshold.toString()
        title = MilestoneText.describe(data, root.context)
        icon = MilestoneBadge.getBadgeDrawable(data, root.context)
        // The listener is reset on each bind, so a recycled cell reports this item's milestone
        // rather than an earlier one's.
        contentLayout.setOnClickListener(::handleClick)
    }

    private fun handleClick(v: View) {
        listener.onMilestoneSelected(data)
    }
}
