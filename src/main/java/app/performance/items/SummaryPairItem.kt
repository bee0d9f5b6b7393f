/*
 * Builds one label line from a start time and a studio name, dropping each part that is null or
 * hidden and joining the rest with a bullet. The diff rebinds only when the pair or the hidden
 * flag change.
 */
package app.performance.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R
import org.joda.time.DateTime

/**
 * The when and where of the last class, as one label row: its start and its studio, the studio left
 * out when [isLocationHidden] is set.
 */
class SummaryPairItem(
    private val summary: Pair<DateTime?, String?>,
    private val isLocationHidden: Boolean,
) : AdapterItem<PerformanceHistoryLabelViewHolder>() {

    override val layoutId: Int = R.layout.item_performance_history_label

    override fun createViewHolder(view: View): PerformanceHistoryLabelViewHolder = PerformanceHistoryLabelViewHolder(view)

    override fun isItemTheSame(newItem: AdapterItem<*>): Boolean = newItem is SummaryPairItem

    override fun isContentTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is SummaryPairItem && newItem.summary == summary && newItem.isLocationHidden == isLocationHidden

    override fun bind(viewHolder: PerformanceHistoryLabelViewHolder) {
        // Joda pattern: short weekday, short month, two-digit day, then 12-hour time with an AM/PM
        // marker, in the default locale.
        val date = summary.first?.toString("E MMM dd, h:mm a")
        val location = summary.second.takeUnless { isLocationHidden }
        // With both parts the text is the date, a bullet and the studio; with one part, just that
        // part; with neither, an empty string.
        viewHolder.itemBinding.setText(listOfNotNull(date, location).joinToString(" • "))
    }
}
