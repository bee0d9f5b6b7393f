/*
 * Holds a booking spot row and exposes its generated layout binding through a delegate over the
 * row view.
 */
package app.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemBookingSpotBinding

class BookingSpotViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemBookingSpotBinding by ViewHolderViewBindingProperty(view)
}
