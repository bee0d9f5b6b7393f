/*
 * Holds the find-studios row view and reaches its generated binding through a view-based delegate.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemFindStudiosBinding
import adapter.BaseViewHolder

class FindStudiosViewHolder(view: View) : BaseViewHolder(view) {

	val itemBinding: ItemFindStudiosBinding by ViewHolderViewBindingProperty(view)
}
