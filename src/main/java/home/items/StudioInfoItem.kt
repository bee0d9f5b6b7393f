/*
 * Renders one studio's details in a list row. bind passes the studio, an address line, an
 * internationally formatted phone number and the click callbacks into the row binding. Rows match
 * by studio id, and their contents match only when the whole studio value is equal.
 */
package home.items

import android.view.View
import androidx.annotation.LayoutRes
import adapter.AdapterItem
import app.common.PhoneNumberFormatter
import app.studio.StudioDetailCallbacks
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio

class StudioInfoItem(private val studio: Studio, private val itemClickHandler: StudioDetailCallbacks) : AdapterItem<StudioInfoViewHolder>() {

    @get:LayoutRes
    override val layoutId: Int = R.layout.item_studio_info

    override fun areContentsTheSame(newItem: AdapterItem<*>) = (newItem as? StudioInfoItem)?.studio == studio

    /**
     * Only the id is compared here, so a studio whose other fields changed still counts as the
     * same row.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>) = (newItem as? StudioInfoItem)?.studio?.id == studio.id

    override fun createViewHolder(view: View): StudioInfoViewHolder = StudioInfoViewHolder(view)

    override fun bind(viewHolder: StudioInfoViewHolder) {
        with(viewHolder.itemBinding) {
            setStudio(studio)
            // The placeholder receives the full address, city and state in that order.
            setTitle(root.context.getString(R.string.studio_address_placeholder, studio.fullAddress, studio.city, studio.state))
            // A missing phone is passed to the formatter as an empty string, and a new formatter
            // is created on every bind.
            setSubtitle(PhoneNumberFormatter().formatInternational(studio.phone ?: ""))
            setClickHandler(itemClickHandler)
        }
    }

}
