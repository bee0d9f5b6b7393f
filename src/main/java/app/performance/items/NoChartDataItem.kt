/*
 * Placeholder row shown when a chart has no data. Its single hasData flag, false by default, is
 * written to the binding's active variable.
 */
package app.performance.items

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class NoChartDataItem(private val hasData: Boolean = false): AdapterItem<NoChartDataHolder>() {

    override val layoutId: Int = R.layout.item_no_chart_data

    override fun view(view: View): NoChartDataHolder = NoChartDataHolder(view)

    override fun sameItem(newItem: AdapterItem<*>): Boolean =
            newItem is NoChartDataItem

    /**
     * All instances are the same item, so only a change in hasData counts as new content.
     */
    override fun sameContent(newItem: AdapterItem<*>): Boolean =
            newItem is NoChartDataItem && newItem.hasData == hasData

    override fun viewHolder(viewHolder: NoChartDataHolder) {
        viewHolder.itemBinding.active = hasData
    }

}
