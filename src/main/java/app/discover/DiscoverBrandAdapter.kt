/*
 * Shows discover brands in a RecyclerView list, always preceded by one empty spacer row. setItems
 * inserts that spacer at index 0. getItemViewType maps brand models to 1 and anything else to -1.
 * newViewHolder builds the holder that matches the type, and onBindViewHolder binds brands
 * together with the shared click listener.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.AppLogger
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder

class DiscoverBrandAdapter(private val listener: BrandClickListener, scopeProvider: () -> CoroutineScope) : ScopedRecyclerAdapter(scopeProvider) {
    private val items: MutableList<Any> = mutableListOf()
    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        // If inflating a row throws, the error is logged and an empty row is returned instead, so
        // the list still renders.
        return try {
            when (viewType) {
                1 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_discover, parent, false)
                    DiscoverBrandViewHolder(view)
                }


                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(view)
                }
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false)
            ItemWidthViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because a DiscoverBrandViewHolder is only created for view type 1, which
        // getItemViewType gives only to brand models.
        when (holder) {
            is DiscoverBrandViewHolder -> holder.bind(item as XpassDiscoverBrandModel, listener)
            is ItemWidthViewHolder -> holder.applyCompactWidth(true)
        }
    }

    /**
     * This replaces all content. For example, three brands give a count of four: the spacer at
     * position 0 has type -1, and the brands sit at positions 1 to 3.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        // Leading placeholder item, shown as an empty row
        items.add(0, 0)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is XpassDiscoverBrandModel -> 1

            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    companion object
}
