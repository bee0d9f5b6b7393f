/*
 * Row view holder for PageLoadErrorItem, exposing the generated error-row binding through a
 * delegate.
 */
package app.list

import android.view.View
import adapter.BaseViewHolder
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemPageLoadErrorBinding

class PageLoadErrorViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemPageLoadErrorBinding by ViewHolderViewBindingProperty(view)
}
