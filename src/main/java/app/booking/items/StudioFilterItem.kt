/*
 * Shows one studio in a filter list with a checkbox and a favorite icon, and picks the icon's
 * color from two flags. Taps on the checkbox and on the row both send the studio id to
 * onCheckClicked, and taps on the icon send the item's FavoriteState to onFavoriteClicked. Rows
 * are matched by studio id and rebound when the studio, the favorite state or either flag changes.
 */
package app.booking.items

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.core.FavoriteState
import app.booking.model.StudioFilterDto
import ui.extensions.getColorCompat
import adapter.AdapterItem

class StudioFilterItem(
    data: StudioFilterDto,
    isSelected: Boolean,
    onCheckClicked: (String) -> Unit,
    onFavoriteClicked: (FavoriteState) -> Unit,
    favoriteState: FavoriteState,
    isShowSpacerPadding: Boolean = false
) :
    AdapterItem<StudioFilterViewHolder>() {
    private val studio = data
    /**
     * isFavorite holds the isSelected argument and drives both the enabled state and the tint
     * choice.
     */
    private val isFavorite = isSelected
    private val checkClickAction = onCheckClicked
    private val favoriteClickAction = onFavoriteClicked
    private val itemFavoriteState = favoriteState
    /**
     * showCheckbox holds isShowSpacerPadding; with the default of false, the checkbox is bound as
     * hidden.
     */
    private val showCheckbox = isShowSpacerPadding
    override val layoutId: Int
        get() = R.layout.item_studio_filter

    private fun onCheckClick(view: View) {
        checkClickAction(studio.id)
    }

    private fun onRootClick(view: View) {
        checkClickAction(studio.id)
    }

    private fun onFavoriteClick(view: View) {
        favoriteClickAction(itemFavoriteState)
    }

    override fun areContentsTheSame(
        newItem: AdapterItem<*>
    ): Boolean =
        areItemsTheSame(newItem) && (newItem as StudioFilterItem).run {
            // Unlike the id check, this compares the whole FavoriteState with equals.
            studio == this@StudioFilterItem.studio &&
                    itemFavoriteState == this@StudioFilterItem.itemFavoriteState &&
                    isFavorite == this@StudioFilterItem.isFavorite &&
                    showCheckbox == this@StudioFilterItem.showCheckbox
        }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is StudioFilterItem && newItem.studio.id == studio.id

    override fun createViewHolder(view: View): StudioFilterViewHolder =
        StudioFilterViewHolder(view)

    override fun bindViewHolder(viewHolder: StudioFilterViewHolder) {
        viewHolder.itemBinding.run {
            setSubtitle(studio.name)
            setTitle(studio.address)
            setEnabled(isFavorite)
            setCheckboxHidden(!showCheckbox)
            setItem(itemFavoriteState)
            with(checkBox) {
                setOnClickListener(::onCheckClick)
            }
            with(root) {
                setOnClickListener(::onRootClick)
            }
            with(iconView) {
                setOnClickListener(::onFavoriteClick)
            }
            // Tint: a favorite state gives the selected tint when isFavorite is true and the
            // unselected tint when it is false; a non-favorite state gives light grey whatever
            // isFavorite is.
            val colorInt = if (itemFavoriteState.isFavorite) {
                if (isFavorite) {
                    R.color.unfavorite_button_tint_selected
                } else {
                    R.color.unfavorite_button_tint_unselected
                }
            } else {
                R.color.light_grey_one
            }
            // The resource id is resolved to a color int before it is handed to setCount.
            setCount(root.context.getColorCompat(colorInt))
        }
    }
}
