/*
 * Static placeholder for when there is no recent class data. All instances are equal in identity
 * and content, and binding leaves the inflated layout untouched.
 */
package app.performance.items

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class NoRecentClassDataItem: AdapterItem<NoRecentClassDataHolder>() {

    override val layoutId: Int = R.layout.item_no_recent_class_data

    override fun view(view: View): NoRecentClassDataHolder = NoRecentClassDataHolder(view)

    override fun sameItem(newItem: AdapterItem<*>): Boolean =
        newItem is NoRecentClassDataItem

    override fun sameContent(newItem: AdapterItem<*>): Boolean =
            sameItem(newItem)

    override fun viewHolder(viewHolder: NoRecentClassDataHolder) {
    }

}
