/*
 * Shows one instructor in a selectable list: name, headshot URL, an "at" studio line, and
 * selection and enabled state. The item itself is the click listener and hands its InstructorDto
 * to clickAction, and rows are matched by instructor id.
 */
package app.booking.items

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.studio.isEnabled
import adapter.AdapterItem

class InstructorListItem(
    private val item: InstructorDto,
    private val clickAction: (InstructorDto) -> Unit,
    private val isSelected: Boolean,
    private val showBorder: Boolean
) : AdapterItem<InstructorListViewHolder>(), View.OnClickListener {
    override val layoutId: Int
        get() = R.layout.item_instructor_list

    override fun areContentsTheSame(
        newItem: AdapterItem<*>
    ): Boolean =
        areItemsTheSame(newItem) && (newItem as InstructorListItem).run {
            item == this@InstructorListItem.item &&
                    isSelected == this@InstructorListItem.isSelected &&
                    showBorder == this@InstructorListItem.showBorder
        }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean =
            newItem is InstructorListItem && newItem.item.id == item.id

    override fun onClick(view: View?) {
        clickAction(item)
    }

    override fun createViewHolder(view: View): InstructorListViewHolder =
        InstructorListViewHolder(view)

    override fun bindViewHolder(viewHolder: InstructorListViewHolder) {
        viewHolder.itemBinding.run {
            val context = root.context
            setValue(item.name)
            setTitle(item.headshotUrl)
            // The binding's selected flag carries showBorder, while the checked flag below carries
            // isSelected.
            setSelected(showBorder)
            setSubtitle(context.getString(R.string.at_placeholder, item.studio.name))
            setClickListener(this@InstructorListItem)
            setChecked(isSelected)
            // The enabled state comes from the studio, not the instructor, through the isEnabled
            // extension.
            setEnabled(item.studio.isEnabled)
        }
    }
}
