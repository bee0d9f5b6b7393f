/*
 * Holds a class schedule row view and exposes its ItemClassScheduleBinding through the
 * ViewHolderViewBindingProperty delegate, for items to fill in.
 */
package app.booking.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemClassScheduleBinding

class ClassScheduleViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemClassScheduleBinding by ViewHolderViewBindingProperty(view)
}
