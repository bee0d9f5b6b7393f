/*
 * A list row showing a studio's name. The item registers itself as the row's click handler, so a
 * tap passes the bound StudioDto to clickAction.
 */
package app.performance.items

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R
import com.cyvator.core.studio.StudioDto

internal class StudioItem(
    private val studio: StudioDto,
    private val clickAction: (StudioDto) -> Unit,
) : AdapterItem<StudioViewHolder>(),
    View.OnClickListener {
    override val layoutId: Int = R.layout.item_authenticated_studio

    override fun bind(viewHolder: StudioViewHolder) {
        viewHolder.itemBinding.run {
            text = studio.name
            setOnClick(this@StudioItem)
        }
    }

    /**
     * Reports the studio this item was built with, whichever view fired the click.
     */
    override fun onClick(view: View?) {
        clickAction(studio)
    }

    override fun createViewHolder(view: View): StudioViewHolder = StudioViewHolder(view)
}
