/*
 * Shows a toggle row for one SearchCategory: it binds the checked flag and passes the category to
 * clickHandler when the item's listener fires.
 */
package app.booking.items

import android.view.View
import com.myperformanceiq.yogasix.R
import app.booking.model.SearchCategory
import adapter.AdapterItem

class ToggleAllFiltersItem(
    private val filterCategory: SearchCategory,
    private val isChecked: Boolean,
    private val clickHandler: (SearchCategory) -> Unit
) : AdapterItem<ToggleAllFiltersViewHolder>(), View.OnClickListener {
    override val layoutId: Int
        get() = R.layout.item_toggle_all_filters

    override fun areContentsTheSame(
        newItem: AdapterItem<*>
    ): Boolean =
        areItemsTheSame(newItem) && (newItem as ToggleAllFiltersItem).isChecked == isChecked

    /**
     * One row per category: two items with the same category are the same row, and only a change
     * in isChecked rebinds it.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is ToggleAllFiltersItem && newItem.filterCategory == filterCategory

    override fun onClick(v: View) {
        clickHandler(filterCategory)
    }

    override fun createViewHolder(view: View): ToggleAllFiltersViewHolder =
        ToggleAllFiltersViewHolder(view)

    override fun bindViewHolder(viewHolder: ToggleAllFiltersViewHolder) {
        viewHolder.itemBinding.run {
            setClickListener(this@ToggleAllFiltersItem)
            // The checked flag is written into the binding's enabled variable.
            setEnabled(isChecked)
        }
    }
}
