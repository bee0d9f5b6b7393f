/*
 * Holds the error row view and exposes its ErrorRetryLayoutBinding through the
 * ViewHolderViewBindingProperty delegate, for items to fill in.
 */
package app.booking.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ErrorRetryLayoutBinding

class ErrorRetryViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ErrorRetryLayoutBinding by ViewHolderViewBindingProperty(view)
}
