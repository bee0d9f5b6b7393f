/*
 * Holds one filter option row and exposes its layout binding through a delegate built from the
 * row's view.
 */
package app.booking.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemFilterOptionBinding
import adapter.BaseViewHolder

class FilterOptionViewHolder(
    view: View
) : BaseViewHolder(view) {
    val itemBinding by ViewHolderViewBindingProperty<FilterOptionViewHolder,
            ItemFilterOptionBinding>(view)
}
