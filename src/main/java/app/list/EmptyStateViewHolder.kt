/*
 * Row view holder for EmptyStateItem, exposing its generated binding through a property delegate.
 */
package app.list

import android.view.View
import adapter.BaseViewHolder
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemEmptyListBinding

class EmptyStateViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemEmptyListBinding by ViewHolderViewBindingProperty(view)
}
