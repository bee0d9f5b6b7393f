/*
 * Wraps a guest header view as a HeaderBinding obtained through ViewHolderViewBindingProperty.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.HeaderBinding
import adapter.BaseViewHolder

class GuestHeaderViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: HeaderBinding by ViewHolderViewBindingProperty(view)
}
