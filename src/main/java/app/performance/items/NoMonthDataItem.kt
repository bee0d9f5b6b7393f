/*
 * Static empty-month placeholder. All instances are equal in identity and content, and binding
 * does nothing because the layout takes no data.
 */
package app.performance.items

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class NoMonthDataItem : AdapterItem<NoMonthDataHolder>() {

    override val layoutId: Int = R.layout.item_no_month_data

    override fun view(view: View): NoMonthDataHolder = NoMonthDataHolder(view)

    override fun sameItem(newItem: AdapterItem<*>): Boolean =
        newItem is NoMonthDataItem

    override fun sameContent(newItem: AdapterItem<*>): Boolean =
            sameItem(newItem)

    override fun viewHolder(viewHolder: NoMonthDataHolder) {
    }

}
