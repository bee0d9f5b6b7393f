/*
 * Holds the session timing row view and exposes its ItemSessionClassTimingBinding through the
 * ViewHolderViewBindingProperty delegate, for items to fill in.
 */
package app.booking.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemSessionClassTimingBinding

class SessionTimingViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemSessionClassTimingBinding by ViewHolderViewBindingProperty(view)
}
