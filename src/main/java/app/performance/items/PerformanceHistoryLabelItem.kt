/*
 * A history list row that shows a single string. Any two label items are the same row, and the
 * text decides whether the content has changed.
 */
package app.performance.items

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

/**
 * Plain text label row that reuses the PerformanceHistoryLabelViewHolder holder.
 */
class PerformanceHistoryLabelItem(
    private val data: String,
) : AdapterItem<PerformanceHistoryLabelViewHolder>() {
    override val layoutId: Int
        get() = R.layout.item_performance_history_label

    /**
     * The type check runs first, so the cast only runs on a PerformanceHistoryLabelItem and cannot
     * throw.
     */
    override fun isContentTheSame(newItem: AdapterItem<*>): Boolean = isItemTheSame(newItem) && (newItem as PerformanceHistoryLabelItem).data == data

    override fun isItemTheSame(newItem: AdapterItem<*>): Boolean = newItem is PerformanceHistoryLabelItem

    override fun createViewHolder(view: View): PerformanceHistoryLabelViewHolder = PerformanceHistoryLabelViewHolder(view)

    override fun bind(viewHolder: PerformanceHistoryLabelViewHolder) {
        // Each bind pushes the whole string into the binding.
        viewHolder.itemBinding.setText(data)
    }
}
