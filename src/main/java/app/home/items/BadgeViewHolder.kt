/*
 * Wraps a badge cell view as an IconTitleEnabledBinding obtained through
 * ViewHolderViewBindingProperty.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.IconTitleEnabledBinding
import adapter.BaseViewHolder

class BadgeViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: IconTitleEnabledBinding by ViewHolderViewBindingProperty(view)
}
