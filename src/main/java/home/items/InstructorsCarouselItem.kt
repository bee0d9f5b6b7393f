/*
 * Adapter row that holds a horizontal carousel of instructors, feeding each into the nested
 * adapter as an InstructorItem. Every instructor row shares the same click action, so a tap
 * anywhere in the carousel reaches one callback with that instructor's id.
 */
package home.items

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.response.InstructorsItem
import adapter.AdapterItem

class InstructorsCarouselItem(
    private val instructors: List<InstructorsItem>,
    private val instructorClickAction: (String) -> Unit
) : AdapterItem<InstructorsCarouselViewHolder>() {

    override fun layoutRes(): Int {
        return R.layout.item_instructors_carousel
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        // The cast runs only after areContentsTheSame has confirmed the type, because && stops on
        // false.
        return (areContentsTheSame(newItem) &&
                (newItem as InstructorsCarouselItem).instructors == instructors)
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is InstructorsCarouselItem
    }

    override fun createViewHolder(view: View): InstructorsCarouselViewHolder {
        return InstructorsCarouselViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: InstructorsCarouselViewHolder) {
        val instructors = instructors.map { instructorsItem ->
            InstructorItem(instructorsItem, instructorClickAction)
        }
        // Rebuilds every child row on each bind and replaces the nested list.
        viewHolder.adapter.submitItems(instructors, true)
    }
}
