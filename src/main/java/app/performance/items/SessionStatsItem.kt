/*
 * Fills the nested stats grid. Each stat pair in HistoryData becomes a SessionStatsValueItem that
 * is handed to the holder's adapter. Then the grid's column count is set from an integer resource
 * and the pending bindings run at once. The expanded flag is passed down as each cell's
 * highlighted state.
 */
package app.performance.items

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import adapter.AdapterItem
import stats.HistoryData
import com.myperformanceiq.yogasix.R

class SessionStatsItem(private val sessionStats: HistoryData,
                       private val expanded: Boolean = false) : AdapterItem<SessionStatsHolder>() {

    override val layoutId: Int = R.layout.item_session_stats

    override fun view(view: View): SessionStatsHolder = SessionStatsHolder(view)

    /**
     * Expanded and collapsed items differ in identity, not just in content.
     */
    override fun sameItem(newItem: AdapterItem<*>): Boolean =
            newItem is SessionStatsItem && newItem.expanded == expanded

    override fun sameContent(newItem: AdapterItem<*>): Boolean =
        newItem is SessionStatsItem && newItem.sessionStats == sessionStats &&
                newItem.expanded == expanded

    override fun viewHolder(viewHolder: SessionStatsHolder) {
        val spanCount = viewHolder.itemView.resources.getInteger(R.integer.session_stats_span_count)
        val adapter = viewHolder.adapter
        adapter.setItems(sessionStats.stats.mapIndexed { index, stat ->
            // Two columns: the first row is large; otherwise every third cell starting at 0.
            val largeText = if (spanCount == 2) {
                index < 2
            } else {
                // With three columns, indices 0, 3 and 6 get large text, that is, the first cell
                // of each row.
                index % 3 == 0
            }

            SessionStatsValueItem(stat, sessionStats.isCompact, largeText, expanded)
        }, true)

        val binding = viewHolder.itemBinding

        // With a safe cast, a layout manager that is not a grid is left unchanged.
        val layoutManager = binding.recyclerView.layoutManager as? GridLayoutManager
        layoutManager?.spanCount = spanCount

        binding.executePendingBindings()
    }

}
