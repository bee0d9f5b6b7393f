/*
 * Holds the row view and exposes its generated binding through a property delegate built on that
 * view.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemHomeAboutStudioBinding
import adapter.BaseViewHolder

class AboutStudioViewHolder(view: View) : BaseViewHolder(view) {

	val itemBinding: ItemHomeAboutStudioBinding by ViewHolderViewBindingProperty(view)
}
