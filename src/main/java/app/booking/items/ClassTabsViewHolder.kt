/*
 * Holds the class tabs view and exposes its LayoutClassesTabsBinding through the
 * ViewHolderViewBindingProperty delegate, for items to fill in.
 */
package app.booking.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.LayoutClassesTabsBinding

class ClassTabsViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: LayoutClassesTabsBinding by ViewHolderViewBindingProperty(view)
}
