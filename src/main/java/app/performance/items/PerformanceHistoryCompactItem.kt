/*
 * A list row that shows one HistoryData through a HistoryCompactModel, which bind builds anew on
 * every bind. Content equality depends on HistoryData's equals.
 */
package app.performance.items

import android.view.View
import app.viewmodel3.HistoryCompactModel
import stats.HistoryData
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class PerformanceHistoryCompactItem(
    private val data: HistoryData,
) : AdapterItem<PerformanceHistoryCompactViewHolder>() {
    override val layoutId: Int
        get() = R.layout.item_performance_history_compact

    override fun isContentTheSame(newItem: AdapterItem<*>): Boolean {
        // isItemTheSame is checked first, so the cast only runs on a PerformanceHistoryCompactItem
        // and cannot throw.
        return isItemTheSame(newItem) && (newItem as PerformanceHistoryCompactItem).data == data
    }

    override fun isItemTheSame(newItem: AdapterItem<*>): Boolean = newItem is PerformanceHistoryCompactItem

    override fun createViewHolder(view: View): PerformanceHistoryCompactViewHolder = PerformanceHistoryCompactViewHolder(view)

    override fun bind(viewHolder: PerformanceHistoryCompactViewHolder) {
        viewHolder.itemBinding.model = HistoryCompactModel(data)
    }
}
