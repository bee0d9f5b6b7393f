/*
 * Wraps a home header view as a ProfileHeaderBinding obtained through
 * ViewHolderViewBindingProperty.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ProfileHeaderBinding
import adapter.BaseViewHolder

class HomeHeaderViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ProfileHeaderBinding by ViewHolderViewBindingProperty(view)
}
