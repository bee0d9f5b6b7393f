/*
 * Holds the opening-soon row view and gets its binding lazily through a delegate on that view.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemHomeOpeningSoonBinding
import adapter.BaseViewHolder

class HomeOpeningSoonViewHolder(view: View) : BaseViewHolder(view) {

	val itemBinding: ItemHomeOpeningSoonBinding by ViewHolderViewBindingProperty(view)
}
