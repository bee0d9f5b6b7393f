/*
 * Holds the social links row view and exposes its generated binding through a delegate built on
 * that view.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemHomeOpeningSoonSocialLinksBinding
import adapter.BaseViewHolder

class SocialLinksViewHolder(view: View) : BaseViewHolder(view) {

	val itemBinding: ItemHomeOpeningSoonSocialLinksBinding by ViewHolderViewBindingProperty(view)
}
