/*
 * Holds an activity label row's view and exposes its ItemActivityLabelBinding through a
 * ViewHolderViewBindingProperty delegate.
 */
package app.performance.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemActivityLabelBinding

class ActivityLabelViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemActivityLabelBinding by ViewHolderViewBindingProperty(view)
}
