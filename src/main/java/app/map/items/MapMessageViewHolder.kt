/*
 * Holds one message row view and exposes its ItemMapMessageBinding, created through
 * ViewHolderViewBindingProperty over that view.
 */
package app.map.items

import adapter.BaseViewHolder
import android.view.View
import databinding.ItemMapMessageBinding
import app.binding.ViewHolderViewBindingProperty

class MapMessageViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * The view binding layout.
     */
    val itemBinding: ItemMapMessageBinding by ViewHolderViewBindingProperty(view)
}
