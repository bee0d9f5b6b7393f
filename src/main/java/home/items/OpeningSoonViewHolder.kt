/*
 * Row holder for the opening-soon layout, exposing its generated binding through a
 * ViewHolderViewBindingProperty delegate over the row view.
 */
package home.items

import android.view.View
import adapter.BaseViewHolder
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemOpeningSoonBinding

class OpeningSoonViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemOpeningSoonBinding by ViewHolderViewBindingProperty(view)
}
