/*
 * Adapter row that shows a pair of optional texts and a flag: bind writes them into
 * ActivityInstructorViewHolder's binding, and null texts become empty strings.
 */
package app.performance.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R

class ActivityInstructorItem(
    private val data: Pair<String?, String?>,
    private val enabled: Boolean?
) : AdapterItem<ActivityInstructorViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_activity_instructor
    }

    /**
     * Contents match only when the text pairs are equal; enabled is not compared, so a change in
     * the flag alone counts as the same content.
     */
    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return areItemsTheSame(newItem) && (newItem as ActivityInstructorItem).data == data
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is ActivityInstructorItem
    }

    override fun createViewHolder(view: View): ActivityInstructorViewHolder {
        return ActivityInstructorViewHolder(view)
    }

    override fun bind(viewHolder: ActivityInstructorViewHolder) {
        with(viewHolder.itemBinding) {
            firstText = data.first.orEmpty()
            secondText = data.second.orEmpty()
            flag = enabled
        }
    }
}
