/*
 * View holder for the chart card. It owns the nested chart adapter and keeps the current chart
 * highlight across the item objects bound to it. The nested list is wired once, when the holder is
 * created.
 */
package app.performance.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewHolderViewBindingProperty
import adapter.BaseViewHolder
import adapter.DatePickerAdapter
import app.ui.extensions.disableChangeAnimations
import com.github.mikephil.charting.highlight.Highlight
import com.cyvator.databinding.ItemPerformanceChartBinding

class PerformanceChartViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding by ViewHolderViewBindingProperty<PerformanceChartViewHolder, ItemPerformanceChartBinding>(view)
    val chartAdapter = DatePickerAdapter()
    /**
     * Read and written by PerformanceChartItem on every rebuild, so the highlight lives with the
     * holder rather than with an item.
     */
    var selectedChart: Highlight? = null

    /**
     * Runs once per holder, so later binds only swap the adapter's items.
     */
    init {
        itemBinding.list.run {
            layoutManager = LinearLayoutManager(context)
            adapter = chartAdapter
            disableChangeAnimations()
        }
    }
}
