/*
 * Adapter row for a studio info card whose icon reports taps with the studio. The click action is
 * optional: when it is null, tapping the icon does nothing.
 */
package home.items

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import adapter.AdapterItem

class LafitnessStudioItem(
    private val studio: Studio,
    private val studioClickAction: ((Studio) -> Unit)?
) : AdapterItem<LafitnessStudioViewHolder>() {

    private fun onStudioClick(view: View) {
        studioClickAction?.invoke(studio)
    }

    override fun layoutRes(): Int {
        return R.layout.item_lafitness_info
    }

    /**
     * Identity needs the whole studio to be equal, while contents compare only the id.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is LafitnessStudioItem && newItem.studio == studio
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is LafitnessStudioItem && newItem.studio.id == studio.id
    }

    override fun createViewHolder(view: View): LafitnessStudioViewHolder {
        return LafitnessStudioViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: LafitnessStudioViewHolder) {
        // Passes the method reference as the listener, and the View argument it receives is
        // ignored.
        viewHolder.itemBinding.iconView.setOnClickListener(::onStudioClick)
    }
}
