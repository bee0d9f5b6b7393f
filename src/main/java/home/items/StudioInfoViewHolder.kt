/*
 * Holds a studio-info row's view and exposes its generated binding, created through a
 * ViewHolderViewBindingProperty delegate over that view.
 */
package home.items

import android.view.View
import adapter.BaseViewHolder
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemStudioInfoBinding

class StudioInfoViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemStudioInfoBinding by ViewHolderViewBindingProperty(view)
}
