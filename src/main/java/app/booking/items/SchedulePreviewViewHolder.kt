/*
 * Holds a schedule preview row view and exposes its ItemSchedulePreviewBinding through the
 * ViewHolderViewBindingProperty delegate, for items to fill in.
 */
package app.booking.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemSchedulePreviewBinding

class SchedulePreviewViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemSchedulePreviewBinding by ViewHolderViewBindingProperty(view)
}
