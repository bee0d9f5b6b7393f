/*
 * Draws a list row whose only content is its background colour, set again on every bind.
 */
package listitems

import adapter.AdapterItem
import adapter.BaseViewHolder
import androidx.annotation.ColorInt
import com.myperformanceiq.yogasix.R

/** A blank separator row of the given colour between two groups of a list. */
class SpacerItem(@ColorInt private val color: Int) : AdapterItem<BaseViewHolder>() {
    override val layoutId: Int = R.layout.item_list_spacer

    override fun bind(viewHolder: BaseViewHolder) {
        viewHolder.itemView.setBackgroundColor(color)
    }

    override fun isItemSame(newItem: AdapterItem<*>): Boolean = newItem is SpacerItem

    /**
     * Any two spacers count as the same item, so a change of colour shows up only as changed
     * content of that row.
     */
    override fun isContentSame(newItem: AdapterItem<*>): Boolean = newItem is SpacerItem && newItem.color == color
}
