/*
 * Loading row with no data: any two instances count as the same item and the same content, and
 * binding does nothing, so the inflated layout alone is shown.
 */
package app.list

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class PageLoadingItem : AdapterItem<PageLoadingViewHolder>() {

    override val layoutId: Int get() = R.layout.item_page_loading

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is PageLoadingItem

    override fun isSameContent(newItem: AdapterItem<*>): Boolean = isSameItem(newItem)

    override fun onCreateViewHolder(view: View): PageLoadingViewHolder = PageLoadingViewHolder(view)

    override fun onBindViewHolder(viewHolder: PageLoadingViewHolder) = Unit
}
