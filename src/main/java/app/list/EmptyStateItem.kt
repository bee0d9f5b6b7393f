/*
 * Describes the empty-list row: the layout to inflate, the holder built for it, and a bind step
 * that copies title and subtitle into the binding and routes call button clicks to callAction.
 */
package app.list

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class EmptyStateItem(
    private val title: String,
    private val subtitle: String,
    private val callAction: (View) -> Unit
) : AdapterItem<EmptyStateViewHolder>() {

    override val layoutId: Int get() = R.layout.item_empty_list

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is EmptyStateItem

    /**
     * Content matches only when both title and subtitle are equal.
     */
    override fun isSameContent(newItem: AdapterItem<*>): Boolean =
        newItem is EmptyStateItem && newItem.title == title && newItem.subtitle == subtitle

    override fun onCreateViewHolder(view: View): EmptyStateViewHolder = EmptyStateViewHolder(view)

    override fun onBindViewHolder(viewHolder: EmptyStateViewHolder) {
        viewHolder.itemBinding.title = title
        viewHolder.itemBinding.subtitle = subtitle
        viewHolder.itemBinding.callButton.setOnClickListener { callAction(it) }
    }
}
