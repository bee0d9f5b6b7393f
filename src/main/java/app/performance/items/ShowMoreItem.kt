/*
 * Show-more toggle row. The button mirrors toggled, and a click reports the item's id with its
 * current toggled value to toggleAction, leaving the flip to the caller.
 */
package app.performance.items

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class ShowMoreItem(private val id: String,
                   private val toggled: Boolean,
                   private val toggleAction: (String, Boolean) -> Unit)
    : AdapterItem<ShowMoreHolder>() {

    override val layoutId: Int = R.layout.item_show_more

    override fun view(view: View): ShowMoreHolder = ShowMoreHolder(view)

    override fun sameItem(newItem: AdapterItem<*>): Boolean =
            newItem is ShowMoreItem && newItem.id == id

    override fun sameContent(newItem: AdapterItem<*>): Boolean =
            newItem is ShowMoreItem && newItem.toggled == toggled

    override fun viewHolder(viewHolder: ShowMoreHolder) {
        with(viewHolder.itemBinding) {
            setChecked(toggled)
            // The listener is replaced on each bind and captures this item's values, so it reports
            // the state as shown rather than the new one.
            this.toggleButton.setOnClickListener {
                toggleAction(id, toggled)
            }
        }
    }

}
