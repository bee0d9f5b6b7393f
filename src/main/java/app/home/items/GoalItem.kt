/*
 * Binds the home goals card and fills its nested horizontal list with milestone badges. Each item
 * owns its own GoalsViewModel and DatePickerAdapter, so the expansion flag set through setExpanded
 * lives with the item. On bind the module is pushed into that view model. Once the list has been
 * posted, BadgeItems are built from the view model's milestones and submitted to the nested
 * adapter.
 */
package app.home.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking3.ScreenModule
import app.ui.binding2.DashboardBinding
import app.viewmodel2.GoalsViewModel
import com.myperformanceiq.yogasix.R
import com.cyvator.core.home.entities.Milestone
import home.view.HomeMilestoneView
import adapter.AdapterItem
import adapter.DatePickerAdapter

class GoalItem(
    private val data: ScreenModule.GoalModule,
    private val listener: HomeMilestoneView

) : AdapterItem<GoalViewHolder>() {

    override val layoutId = R.layout.item_home_goal

    /**
     * Per-item view state; setExpanded writes to it and the binding receives it as primaryModel.
     */
    private val goalViewState = GoalsViewModel()
    private val milestoneAdapter: DatePickerAdapter = DatePickerAdapter()


    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is GoalItem

    /**
     * Only state and goals are compared, so a different listener alone does not count as changed
     * content.
     */
    override fun isContentSame(newItem: AdapterItem<*>): Boolean =
        isSameItem(newItem) &&
                (newItem as GoalItem).data.state == data.state &&
                newItem.data.goals == data.goals


    fun getData() = data

    override fun createViewHolder(view: View) = GoalViewHolder(view)

    fun setExpanded(isExpanded: Boolean) {
        goalViewState.isSectionVisible = isExpanded
    }

    override fun bindViewHolder(viewHolder: GoalViewHolder) = with(viewHolder.itemBinding) {
        // The context is reassigned on each bind because the item can be bound to different views
        // over time.
        goalViewState.ctx = root.context
        primaryModel = goalViewState
        secondaryModel = listener
        goalViewState.state  = data
        goalViewState.goalsState?.milestones?.let {
            if (it.isNotEmpty()) {
                // Posting defers the work until the list has been laid out, so populateMilestones
                // reads a measured list width instead of a possibly zero one.
                this.list.post {
                    populateMilestones(this@with, it) }
            }
        }
        if(goalViewState.isRefreshing){
            card.setBackgroundColor(0)

        }
    }


    private fun populateMilestones(binding: DashboardBinding, milestones: List<Milestone>) {


        binding.list.apply {
            // A new horizontal, non-reversed LinearLayoutManager is installed each time the
            // milestones are populated.
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = milestoneAdapter
        }

        // Up to three badges share the visible row width evenly
        val width = if (milestones.size in 1..3) {
            // For a 900 px list each badge gets 300 px, whether there are one, two or three
            // badges; four or more use WRAP_CONTENT and scroll.
            val parentWidth = binding.list.width.toFloat() / 3.0F
            parentWidth.toInt()
        } else {
            RecyclerView.LayoutParams.WRAP_CONTENT
        }

        val items = mutableListOf<AdapterItem<*>>().apply {
            addAll(milestones.map { item -> BadgeItem(item, width, listener) })
        }
        milestoneAdapter.submitList(items, true)
    }
}
