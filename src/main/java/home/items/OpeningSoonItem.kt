/*
 * Adapter card for a studio that is opening soon, whose call-to-action button hands the studio to
 * the caller.
 */
package home.items

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.core.studio.StudioDto
import adapter.AdapterItem

class OpeningSoonItem(
    private val studio: StudioDto,
    private val ctaClickAction: (StudioDto) -> Unit
) : AdapterItem<OpeningSoonViewHolder>() {
    override fun layoutRes(): Int {
        return R.layout.item_opening_soon
    }

    private fun onCtaClick(view: View) {
        ctaClickAction.invoke(studio)
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        // Identity and contents share one test, so a card whose studio changes is replaced instead
        // of updated in place.
        return areContentsTheSame(newItem)
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        // Opening-soon cards have the same contents only when they carry the same studio.
        return newItem is OpeningSoonItem && newItem.studio == studio
    }

    override fun createViewHolder(view: View): OpeningSoonViewHolder {
        return OpeningSoonViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: OpeningSoonViewHolder) {
        // Rebinding replaces the listener, so only this item's studio is delivered.
        viewHolder.itemBinding.cta.setOnClickListener(::onCtaClick)
    }

}
