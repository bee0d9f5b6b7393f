/*
 * Adapts a mixed list to RecyclerView rows. XpassStudioModel entries become studio rows, and
 * anything else becomes an empty compact-width row. getItemViewType picks the type from the item's
 * class, newViewHolder inflates the matching layout, and onBindViewHolder binds studio rows with
 * the shared click listener. setItems replaces the whole list and redraws every row.
 */
package xpass.studios

import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.AppLogger
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassStudioModel
import ui.holder.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Adapter class for the list of studios
 */
class StudioListAdapter(
    private val listener: StudioClickListener,
    scopeProvider: () -> CoroutineScope
) : ScopedRecyclerAdapter(scopeProvider) {

    private val items = mutableListOf<Any>()

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        try {
            return when (viewType) {
                VIEW_TYPE_DEFAULT -> {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_home_studio, parent, false)
                    StudioViewHolder(itemView)
                }
                else -> {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(itemView)
                }
            }
        } catch (ex: Exception) {
            // If inflating or building a holder throws, the error is logged and an empty row is
            // returned, so the list still gets a holder for that position.
            AppLogger.logException(ex)
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.xpass_row_empty, parent, false)
            return ItemWidthViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        val item = items[position]

        if (holder is StudioViewHolder) {
            // The divider is hidden only on the final row. For example, with 3 items, position 2
            // gets showDivider false.
            val lastItemInList = (position == items.size - 1)
            holder.bind(item as XpassStudioModel, listener, !lastItemInList)
        } else if (holder is ItemWidthViewHolder) {
            holder.applyCompactWidth(compact = true)
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to newItems show up
     * only after another setItems call.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is XpassStudioModel -> VIEW_TYPE_DEFAULT
        else -> VIEW_TYPE_EMPTY
    }

    companion object {
        private const val VIEW_TYPE_DEFAULT = 1
        /**
         * Any type other than VIEW_TYPE_DEFAULT falls to the empty-row branch in newViewHolder.
         */
        private const val VIEW_TYPE_EMPTY = -1
    }
}
