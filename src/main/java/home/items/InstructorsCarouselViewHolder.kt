/*
 * Holder that wires the carousel's RecyclerView to its own adapter, laid out horizontally in
 * normal order.
 */
package home.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemInstructorsCarouselBinding
import adapter.BaseViewHolder
import adapter.DatePickerAdapter

class InstructorsCarouselViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemInstructorsCarouselBinding by ViewHolderViewBindingProperty(view)

    val adapter = DatePickerAdapter()

    init {
        with(itemBinding.list) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Inside with(itemBinding.list), a bare adapter means the RecyclerView's own property,
            // so the qualified this@ is needed to get the holder's field.
            adapter = this@InstructorsCarouselViewHolder.adapter
        }
    }
}
