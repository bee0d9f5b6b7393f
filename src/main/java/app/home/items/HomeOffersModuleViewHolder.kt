/*
 * Sets up the offers module row once, at creation. Its inner list scrolls horizontally, is backed
 * by an adapter owned by the holder that HomeOffersModuleItem refills on each bind, and spaces
 * items with a right-side gap.
 */
package app.home.items

import adapter.BaseViewHolder
import adapter.DatePickerAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemHomeOffersModuleBinding
import app.ui.extensions.addDecorationIfAbsent
import app.weekpicker.RightSpaceItemDecoration
import com.myperformanceiq.yogasix.R

class HomeOffersModuleViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemHomeOffersModuleBinding by ViewHolderViewBindingProperty(view)
    val adapter = DatePickerAdapter()

    init {
        itemBinding.list.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@HomeOffersModuleViewHolder.adapter
            // The keyline_1 dimension is read in pixels and truncated by toInt, so 16.5 becomes
            // 16.
            addDecorationIfAbsent(RightSpaceItemDecoration(context.resources.getDimension(R.dimen.keyline_1).toInt()))
        }
    }
}
