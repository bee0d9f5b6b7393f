/*
 * Holder that exposes the instructor row's binding, created lazily from the holder's view.
 */
package home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemInstructorBinding
import adapter.BaseViewHolder

class InstructorViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemInstructorBinding by ViewHolderViewBindingProperty(view)
}
