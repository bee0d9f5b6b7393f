/*
 * Shows a studio's class-category names as one text block in a list row. The adapter calls
 * createViewHolder for the row layout, then bind to fill that row's binding. Both diff checks
 * compare the whole category list, so any change in it counts as a different item.
 */
package home.items

import android.view.View
import androidx.annotation.LayoutRes
import adapter.AdapterItem
import adapter.BaseViewHolder
import app.binding.ViewHolderViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.response.ClassCategorySummary
import com.cyvator.databinding.ItemStudioClassesBinding

class StudioClassesItem(private val classCategories: List<ClassCategorySummary>) : AdapterItem<StudioClassesItem.StudioClassesViewHolder>() {

    @get:LayoutRes
    override val layoutId: Int = R.layout.item_studio_classes

    /**
     * Same rule as areItemsTheSame, because the category list is the item's only data.
     */
    override fun areContentsTheSame(newItem: AdapterItem<*>) = areItemsTheSame(newItem)

    override fun areItemsTheSame(newItem: AdapterItem<*>) = (newItem as? StudioClassesItem)?.classCategories == classCategories

    override fun createViewHolder(view: View) = StudioClassesViewHolder(view)

    override fun bind(viewHolder: StudioClassesViewHolder) {
        with(viewHolder.itemBinding) {
            // Null names are dropped and the rest are separated by a blank line, so names ["Flow",
            // null, "Hot"] give "Flow\n\nHot"; an empty list or all-null names gives "-".
            val tempClassesTxt = classCategories.map { it.name }.filterNotNull().joinToString("\n\n").takeIf { it.isNotEmpty() } ?: "-"
            setValue(tempClassesTxt)
        }
    }

    /**
     * Inner, so each holder keeps a reference to the item instance that created it.
     */
    inner class StudioClassesViewHolder(view: View) : BaseViewHolder(view) {
        val itemBinding: ItemStudioClassesBinding by ViewHolderViewBindingProperty(view)
    }

}
