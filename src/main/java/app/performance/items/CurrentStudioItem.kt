/*
 * Adapter row that shows one studio name by writing it into the binding's text; it overrides
 * neither item nor content comparison, so those come from AdapterItem.
 */
package app.performance.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R

class CurrentStudioItem(private val name: String) : AdapterItem<CurrentStudioViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_current_studio
    }

    override fun createViewHolder(view: View): CurrentStudioViewHolder {
        return CurrentStudioViewHolder(view)
    }

    override fun bind(viewHolder: CurrentStudioViewHolder) {
        viewHolder.itemBinding.text = name
    }
}
