/*
 * Error row for a failed page load, whose button calls retryAction.
 */
package app.list

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class PageLoadErrorItem(private val retryAction: () -> Unit) : AdapterItem<PageLoadErrorViewHolder>() {

    override val layoutId: Int get() = R.layout.item_page_load_error

    /**
     * Every PageLoadErrorItem equals every other, since retryAction is not compared.
     */
    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is PageLoadErrorItem

    override fun isSameContent(newItem: AdapterItem<*>): Boolean = isSameItem(newItem)

    override fun onCreateViewHolder(view: View): PageLoadErrorViewHolder = PageLoadErrorViewHolder(view)

    override fun onBindViewHolder(viewHolder: PageLoadErrorViewHolder) {
        // Each bind replaces the button listener, and the clicked view is ignored.
        viewHolder.itemBinding.button.setOnClickListener { retryAction() }
    }
}
