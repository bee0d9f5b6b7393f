/*
 * Outer list of the filter screen: each SelectionFilter item becomes a FilterSectionViewHolder
 * row, which then builds its own nested option list from the listener and scope provider passed in
 * here. submitItems accepts any objects and replaces the whole list. Items that are not
 * SelectionFilter get view type -1 and an empty placeholder row.
 */
package screens.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.AppLogger
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import app.xpass.models.SelectionFilter
import com.myperformanceiq.yogasix.R
import ui.holder.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

class FilterSectionsAdapter(
        private val listener: FilterOptionListener,
        private val scopeProvider: () -> CoroutineScope
) : ScopedRecyclerAdapter(scopeProvider) {

    private val items = mutableListOf<Any>()

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        return try {
            when (viewType) {
                // view type 1: a filter section row
                1 -> {
                    val root = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_filter, parent, false)
                    FilterSectionViewHolder(root)
                }
                else -> {
                    val root = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(root)
                }
            }
        } catch (e: Exception) {
            // Any exception while inflating the section row is logged, and an empty row is
            // returned rather than the exception being thrown.
            AppLogger.logError(e)

            val root = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false)
            ItemWidthViewHolder(root)
        }
    }

    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        val model = items[position]
        when (holder) {
            is FilterSectionViewHolder -> {
                (model as? SelectionFilter)?.let {
                    holder.bind(it, listener, scopeProvider)
                }
            }
        }
    }

    /**
     * Clears before adding, so calling it with an empty list empties the screen.
     */
    fun submitItems(newItems: List<Any>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {

            is SelectionFilter -> 1

            else -> -1
        }
    }

    companion object
}
