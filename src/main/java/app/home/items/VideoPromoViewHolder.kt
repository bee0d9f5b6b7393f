/*
 * Wraps a video promo view as an ActionCardBinding obtained through ViewHolderViewBindingProperty.
 */
package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ActionCardBinding
import adapter.BaseViewHolder

class VideoPromoViewHolder(view:View): BaseViewHolder(view) {
    val itemBinding: ActionCardBinding by ViewHolderViewBindingProperty(view)
}
