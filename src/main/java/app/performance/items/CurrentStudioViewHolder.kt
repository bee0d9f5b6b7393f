/*
 * Holds the current studio row's view and exposes its ItemCurrentStudioBinding through a
 * ViewHolderViewBindingProperty delegate.
 */
package app.performance.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemCurrentStudioBinding

class CurrentStudioViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemCurrentStudioBinding by ViewHolderViewBindingProperty(view)
}
