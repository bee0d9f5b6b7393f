/*
 * Renders a section title row, where the title is both its identity and its whole content.
 */
package app.performance.items

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class FavoriteSectionItem(private val title: String) : AdapterItem<FavoriteSectionHolder>() {
    override val layoutId: Int = R.layout.item_manage_favorite_section

    override fun view(view: View): FavoriteSectionHolder = FavoriteSectionHolder(view)

    /**
     * For other item types the safe cast yields null, which never equals the non-null title, so
     * only a FavoriteSectionItem with an equal title matches.
     */
    override fun sameItem(newItem: AdapterItem<*>): Boolean =
            (newItem as? FavoriteSectionItem)?.title == title

    override fun sameContent(newItem: AdapterItem<*>): Boolean =
            sameItem(newItem)

    override fun viewHolder(viewHolder: FavoriteSectionHolder) {
        val binding = viewHolder.itemBinding

        binding.title = title
    }

}
