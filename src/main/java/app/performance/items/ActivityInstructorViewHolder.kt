/*
 * Holds the instructor row's view and exposes its generated binding through a
 * ViewHolderViewBindingProperty delegate on that view.
 */
package app.performance.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemActivityInstructorBinding

class ActivityInstructorViewHolder(view: View) :
    BaseViewHolder(view) {

    val itemBinding: ItemActivityInstructorBinding by ViewHolderViewBindingProperty(view)
}
