/*
 * Holds one studio filter row and exposes its layout binding, including the checkbox and icon
 * views.
 */
package app.booking.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemStudioFilterBinding
import adapter.BaseViewHolder

class StudioFilterViewHolder(
    view: View
) : BaseViewHolder(view) {
    val itemBinding by ViewHolderViewBindingProperty<StudioFilterViewHolder,
            ItemStudioFilterBinding>(view)
}
