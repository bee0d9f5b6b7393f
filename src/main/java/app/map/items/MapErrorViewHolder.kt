/*
 * Holds one error row view and exposes its ItemMapErrorBinding, obtained through
 * ViewHolderViewBindingProperty over that view.
 */
package app.map.items

import adapter.BaseViewHolder
import android.view.View
import databinding.ItemMapErrorBinding
import app.binding.ViewHolderViewBindingProperty

class MapErrorViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * The view binding layout.
     */
    val itemBinding: ItemMapErrorBinding by ViewHolderViewBindingProperty(view)
}
