/*
 * Row view holder for HeaderItem, giving access to its generated header binding.
 */
package app.list

import android.view.View
import adapter.BaseViewHolder
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemHeaderBinding

class HeaderViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemHeaderBinding by ViewHolderViewBindingProperty(view)
}
