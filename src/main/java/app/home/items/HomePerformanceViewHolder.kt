/*
 * Prepares the performance card row once, at creation: a vertical inner list backed by an adapter
 * owned by the holder, which HomePerformanceItem refills on every bind, with change animations
 * turned off by an extension call.
 */
package app.home.items

import adapter.BaseViewHolder
import adapter.DatePickerAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemHomePerformanceBinding
import app.ui.extensions.disableChangeAnimations

class HomePerformanceViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemHomePerformanceBinding by ViewHolderViewBindingProperty(view)
    val adapter = DatePickerAdapter()

    init {
        itemBinding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HomePerformanceViewHolder.adapter

            disableChangeAnimations()
        }
    }
}
