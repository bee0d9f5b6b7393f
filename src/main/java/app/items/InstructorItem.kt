/*
 * Binds an instructor's name, headshot URL and favorite state into a list row. The item serves as
 * the binding's click listener and forwards to clickAction, while a tap on leftImage goes to
 * favoriteClickAction. The expanded flag is set only when showBio is true and the instructor has
 * an id.
 */
package app.items

import adapter.AdapterItem
import adapter.BaseViewHolder
import android.view.View
import androidx.annotation.LayoutRes
import app.binding.ViewHolderViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.databinding.ItemClassInstructorBinding

class InstructorItem(
    private val instructor: InstructorDto,
    private val instructorFavoriteState: FavoriteState,
    private val clickAction: () -> Unit,
    private val favoriteClickAction: () -> Unit,
    private val showBio: Boolean
) : AdapterItem<InstructorItem.InstructorViewHolder>(), View.OnClickListener {
    /**
     * Any two InstructorItems count as the same item; content differs only when the instructor or
     * the favorite state differs.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean = newItem is InstructorItem

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean =
        (newItem as InstructorItem).instructor == instructor &&
                newItem.instructorFavoriteState == instructorFavoriteState

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_class_instructor

    override fun onClick(view: View) = clickAction()

    override fun createViewHolder(view: View): InstructorViewHolder = InstructorViewHolder(view)

    override fun bindViewHolder(viewHolder: InstructorViewHolder) {
        viewHolder.itemBinding.apply {
            setCaption(instructor.name)
            heading = instructor.headshotUrl
            clickListener = this@InstructorItem
            content = instructorFavoriteState
            // A null, empty or blank id keeps this false even with showBio true; for example, an
            // id of "  " gives false.
            expanded = showBio && !instructor.id.isNullOrBlank()
            leftImage.setOnClickListener { favoriteClickAction() }
        }
    }

    inner class InstructorViewHolder(view: View) : BaseViewHolder(view) {
        val itemBinding: ItemClassInstructorBinding by ViewHolderViewBindingProperty(view)
    }
}
