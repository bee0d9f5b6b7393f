/*
 * Shows one filter choice with its selected state, its name and an optional favourite toggle.
 * Tapping the option passes the FilterDto to listener; tapping the favourite button calls
 * favoriteClickAction with favoriteTarget and the filter, and does nothing when favoriteTarget is
 * null. Rows are matched by filter id, and content also compares favoriteTarget and
 * showTimeFilter, so a change to either rebinds the row.
 */
package app.booking.items

import adapter.AdapterItem
import android.view.View
import androidx.annotation.LayoutRes
import app.booking.model.SearchCategory
import com.myperformanceiq.yogasix.R
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.FilterDto

class FilterOptionItem(
    private val data: FilterDto,
    private val listener: (FilterDto) -> Unit,
    private val favoriteClickAction: (FavoriteState, FilterDto) -> Unit,
    private val favoriteTarget: FavoriteState?,
    private val showTimeFilter: Boolean,
) :
    AdapterItem<FilterOptionViewHolder>() {
    @LayoutRes
    override fun getLayoutRes(): Int = layoutRes

    @LayoutRes
    private val layoutRes: Int = R.layout.item_filter_option

    override fun isContentSame(newItem: AdapterItem<*>): Boolean =
        isItemSame(newItem) && (newItem as FilterOptionItem).data == data &&
                newItem.data.isSelected == data.isSelected &&
                newItem.favoriteTarget == favoriteTarget &&
                newItem.showTimeFilter == showTimeFilter

    override fun isItemSame(newItem: AdapterItem<*>): Boolean =
        newItem is FilterOptionItem && newItem.data.id == data.id

    override fun createViewHolder(view: View) = FilterOptionViewHolder(view)

    override fun bind(viewHolder: FilterOptionViewHolder) {
        viewHolder.itemBinding.run {
            selected = data.isSelected
            label = data.name
            favoriteTarget?.let {
                subscription = it
            }
            optionView.setOnClickListener(::onOptionClicked)
            favoriteButton.setOnClickListener(::onFavoriteClicked)
            // The check indicator shows only when time filtering is on and this option is not a
            // time filter itself; for example, showTimeFilter true with type TIME gives false.
            showCheckIndicator = showTimeFilter && (data.type != SearchCategory.TIME)
        }
    }

    private fun onFavoriteClicked(view: View) {
        favoriteTarget?.let { favoriteClickAction(it, data) }
    }

    private fun onOptionClicked(view: View) {
        listener(data)
    }
}
