/*
 * Holds the stats row: a nested RecyclerView laid out as a grid and fed by one DatePickerAdapter
 * that lives as long as the holder.
 */
package app.performance.items

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import adapter.BaseViewHolder
import adapter.DatePickerAdapter
import app.binding.ViewHolderViewBindingProperty
import app.ui.extensions.disableChangeAnimations
import com.cyvator.databinding.ItemSessionStatsBinding

class SessionStatsHolder(view: View) : BaseViewHolder(view) {

    val itemBinding by ViewHolderViewBindingProperty<SessionStatsHolder, ItemSessionStatsBinding>(view)
    val adapter = DatePickerAdapter()

    /**
     * Runs once per holder. The grid starts with 3 columns, and SessionStatsItem later overwrites
     * spanCount from a resource on every bind.
     */
    init {
        val recyclerView = itemBinding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.adapter = adapter

        recyclerView.disableChangeAnimations()
    }
}
