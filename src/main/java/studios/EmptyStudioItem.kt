/*
 * Binds the empty-search row of the studio list: it sets the no-studios title and hides the call
 * button.
 */
package studios

import android.view.View
import adapter.AdapterItem
import app.list.EmptyStateViewHolder
import com.myperformanceiq.yogasix.R

/** The row the studio selection list shows when no studio matches. */
class EmptyStudioItem : AdapterItem<EmptyStateViewHolder>() {
    override val layoutId: Int = R.layout.item_empty_list

    override fun createViewHolder(view: View): EmptyStateViewHolder = EmptyStateViewHolder(view)

    override fun bind(viewHolder: EmptyStateViewHolder) {
        viewHolder.itemBinding.title = viewHolder.itemView.context.getString(R.string.xpass_empty_studios)
        viewHolder.itemBinding.callButton.visibility = View.GONE
    }

    /**
     * Any two EmptyStudioItem instances count as the same item.
     */
    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is EmptyStudioItem
}
