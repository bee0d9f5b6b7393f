/*
 * Wraps an image and text row view as an ImageTextBinding obtained through
 * ViewHolderViewBindingProperty.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ImageTextBinding
import adapter.BaseViewHolder

class RockPlayViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ImageTextBinding by ViewHolderViewBindingProperty(view)
}
