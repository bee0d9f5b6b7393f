/*
 * View holder for the chart row; it exposes its ItemChartBinding and boundData, the chart data and
 * date that PerformanceChartItem2.bind compares the new ones against.
 */
package app.performance.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemChartBinding
import org.joda.time.DateTime
import stats.CategoryChartData

class PerformanceChartViewHolder2(
    view: View
) : BaseViewHolder(view) {

    val itemBinding: ItemChartBinding by ViewHolderViewBindingProperty(view)

    var boundData: Pair<CategoryChartData, DateTime?>? = null
        private set
}
