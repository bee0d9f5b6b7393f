/*
 * Holder exposing the studio info card binding, created lazily from the holder's view.
 */
package home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemLafitnessInfoBinding
import adapter.BaseViewHolder

class LafitnessStudioViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemLafitnessInfoBinding by ViewHolderViewBindingProperty(view)
}
