/*
 * Shows one Favorite by name in a manage list, with the item acting as its own click listener, and
 * hands that Favorite to removeAction on a click.
 */
package app.performance.items

import android.view.View
import app.account.actions.Favorite
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class ManageFavoriteItem(
    private val item: Favorite,
    private val removeAction: (Favorite) -> Unit
) : AdapterItem<ManageFavoriteHolder>(), View.OnClickListener {

    override val layoutId: Int = R.layout.item_manage_favorite

    override fun view(view: View): ManageFavoriteHolder =
            ManageFavoriteHolder(view)

    /**
     * Identity and content both rest on Favorite equality, so a renamed favorite counts as changed
     * only if Favorite's equals covers the name.
     */
    override fun sameItem(newItem: AdapterItem<*>): Boolean =
            newItem is ManageFavoriteItem && newItem.item == item

    override fun sameContent(newItem: AdapterItem<*>): Boolean =
        sameItem(newItem)

    override fun viewHolder(viewHolder: ManageFavoriteHolder) {
        val binding = viewHolder.itemBinding

        binding.text = item.name
        // Each bind sets this item as the handler, so a click on any row removes the Favorite
        // bound last.
        binding.onClick = this
    }

    override fun onClick(view: View) {
        removeAction(item)
    }

}
