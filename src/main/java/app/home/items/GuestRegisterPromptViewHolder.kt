/*
 * Keeps the guest register prompt view and provides its generated binding through a delegate over
 * that view.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemGuestRegisterPromptBinding
import adapter.BaseViewHolder

class GuestRegisterPromptViewHolder(view: View) : BaseViewHolder(view) {

	val itemBinding: ItemGuestRegisterPromptBinding by ViewHolderViewBindingProperty(view)

}
