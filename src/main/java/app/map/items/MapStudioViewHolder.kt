/*
 * Holds one studio row view and exposes its ItemMapStudioBinding, obtained through
 * ViewHolderViewBindingProperty over that view.
 */
package app.map.items

import adapter.BaseViewHolder
import android.view.View
import databinding.ItemMapStudioBinding
import app.binding.ViewHolderViewBindingProperty

class MapStudioViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * The view binding layout.
     */
    val itemBinding: ItemMapStudioBinding by ViewHolderViewBindingProperty(view)
}
