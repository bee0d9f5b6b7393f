/*
 * Holds one search result row view and exposes its ItemSearchResultBinding, created through
 * ViewHolderViewBindingProperty over that view.
 */
package app.map.items

import adapter.BaseViewHolder
import android.view.View
import databinding.ItemSearchResultBinding
import app.binding.ViewHolderViewBindingProperty

class SearchResultViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * The view binding layout.
     */
    val itemBinding: ItemSearchResultBinding by ViewHolderViewBindingProperty(view)
}
