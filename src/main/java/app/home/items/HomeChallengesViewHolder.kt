/*
 * Wraps a challenges row view as a ButtonListBinding obtained through
 * ViewHolderViewBindingProperty.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ButtonListBinding
import adapter.BaseViewHolder

class HomeChallengesViewHolder(view:View): BaseViewHolder(view) {
    val itemBinding: ButtonListBinding by ViewHolderViewBindingProperty(view)
}
