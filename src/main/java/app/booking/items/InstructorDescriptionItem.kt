/*
 * Builds the instructor detail row that shows the description and the studio's name and address,
 * and forwards taps to actions the caller supplies. The whole item is the row's click listener and
 * sends the studio id, while a tap on the icon runs the favorite action. Diffing matches rows by
 * instructor id and rebinds when the description data, the favorite flags or the expansion switch
 * change.
 */
package app.booking.items

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.InstructorDto
import adapter.AdapterItem

class InstructorDescriptionItem(
    private val data: InstructorDto,
    private val studioFavoriteState: FavoriteState,
    private val isStudioFavorite: Boolean,
    private val studioClickAction: (String) -> Unit,
    private val studioFavoriteAction: () -> Unit,
    private val showHasDescription: Boolean
) : AdapterItem<InstructorDescriptionViewHolder>(), View.OnClickListener {
    override val layoutId: Int
        get() = R.layout.item_instructor_description

    /**
     * The tapped view is ignored; only the caller's action runs.
     */
    private fun onFavoriteClick(view: View) {
        studioFavoriteAction()
    }

    override fun areContentsTheSame(
        newItem: AdapterItem<*>
    ): Boolean =
        newItem is InstructorDescriptionItem && newItem.run {
            // Only the isFavorite part of studioFavoriteState is compared, and the lambdas are not
            // compared at all.
            data == this@InstructorDescriptionItem.data &&
                    studioFavoriteState.isFavorite == this@InstructorDescriptionItem.studioFavoriteState.isFavorite &&
                    isStudioFavorite == this@InstructorDescriptionItem.isStudioFavorite &&
                    showHasDescription == this@InstructorDescriptionItem.showHasDescription
        }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is InstructorDescriptionItem && newItem.data.id == data.id

    override fun onClick(view: View?) {
        studioClickAction(data.studio.id)
    }

    override fun createViewHolder(view: View): InstructorDescriptionViewHolder =
        InstructorDescriptionViewHolder(view)

    override fun bindViewHolder(viewHolder: InstructorDescriptionViewHolder) {
        viewHolder.itemBinding.run {
            setDescription(data.description)
            setBody(data.studio.name)
            setTitle(data.studio.address)
            setOnClickListener(this@InstructorDescriptionItem)
            setViewModel(studioFavoriteState)
            icon.setOnClickListener(::onFavoriteClick)
            setFlag(isStudioFavorite)
            // Expands only when there is text to show: showHasDescription true with a null or
            // empty description gives false.
            setExpanded(showHasDescription && !data.description.isNullOrEmpty())
        }
    }
}
