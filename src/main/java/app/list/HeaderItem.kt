/*
 * Header row keyed by its title, which goes into the header binding on bind.
 */
package app.list

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class HeaderItem(private val title: String) : AdapterItem<HeaderViewHolder>() {

    override val layoutId: Int get() = R.layout.item_header

    /**
     * Headers with different titles are distinct items; the title is the only data, so content
     * equality reuses this check.
     */
    override fun isSameItem(newItem: AdapterItem<*>): Boolean =
        newItem is HeaderItem && newItem.title == title

    override fun isSameContent(newItem: AdapterItem<*>): Boolean = isSameItem(newItem)

    override fun onCreateViewHolder(view: View): HeaderViewHolder = HeaderViewHolder(view)

    override fun onBindViewHolder(viewHolder: HeaderViewHolder) {
        viewHolder.itemBinding.text = title
    }
}
