/*
 * Adapter row for one instructor that shows the name and headshot and reports taps by instructor
 * id. The binding holds the item itself as its click listener, so a tap comes back to onClick,
 * which forwards the id to the caller's action.
 */
package home.items

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.response.InstructorsItem
import adapter.AdapterItem

class InstructorItem(
    private val instructor: InstructorsItem,
    private val clickAction: (String) -> Unit
) : AdapterItem<InstructorViewHolder>(), View.OnClickListener {

    override fun layoutRes(): Int {
        return R.layout.item_instructor
    }

    /**
     * Rows are matched by instructor id, so a changed name still counts as the same row.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is InstructorItem && newItem.instructor.id == instructor.id
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is InstructorItem
    }

    override fun onClick(view: View?) {
        // A tap on an instructor whose id is null is dropped without calling the action.
        instructor.id?.let(clickAction)
    }

    override fun createViewHolder(view: View): InstructorViewHolder {
        return InstructorViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: InstructorViewHolder) {
        with(viewHolder.itemBinding) {
            subtitle = instructor.name
            title = instructor.getSecureHeadshotUrl()
            // The label's height is forced to fill its parent on every bind, overriding the layout
            // file.
            label.layoutParams.height = MATCH_PARENT
            clickListener = this@InstructorItem
        }
    }
}
