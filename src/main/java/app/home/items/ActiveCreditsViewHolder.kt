/*
 * Wraps the active credits row view and gives lazy access to its binding through a delegate.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemHomeActiveCreditsBinding
import adapter.BaseViewHolder

class ActiveCreditsViewHolder(view: View) : BaseViewHolder(view) {

	val itemBinding: ItemHomeActiveCreditsBinding by ViewHolderViewBindingProperty(view)
}
