/*
 * Shows a mixed list in a RecyclerView. getItemViewType maps each entry by its runtime type to a
 * view type, newViewHolder inflates the matching row, and onBindViewHolder binds according to the
 * holder's class. XpassWelnoRioModel entries become studio rows that report taps to the listener,
 * EmptyListItem entries become empty-list rows, and anything else becomes a blank row. The backing
 * list changes only in setItems.
 */
package app.welnorio

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.AppLogger
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassWelnoRioModel
import app.empty.EmptyListViewHolder
import app.welnorio.empty.EmptyListItem
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder

internal class XpassWelnoRioAdapter(
    private val listener: StudioSelectListener,
    scopeProvider: () -> CoroutineScope
) : ScopedRecyclerAdapter(
    scopeProvider
) {
    /**
     * Typed as Any so that studio models, empty-list markers and other objects can share one list;
     * the position order here is the order the rows appear on screen.
     */
    private val items = mutableListOf<Any>()

    /**
     * Unknown view types, including VIEW_TYPE_DEFAULT, fall to the blank row, so a failing layout
     * inflation degrades to that row instead of propagating.
     */
    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        return try {
            when (viewType) {
                VIEW_TYPE_STUDIO -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_choose_studio, parent, false)
                    StudioViewHolder(view)
                }
                VIEW_TYPE_EMPTY -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_empty_list, parent, false)
                    EmptyListViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(view)
                }
            }
        } catch (e: Exception) {
            // Fall back to an empty row when the requested layout cannot be inflated
            AppLogger.logException(e)
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.xpass_row_empty, parent, false)
            ItemWidthViewHolder(view)
        }
    }

    /**
     * Dispatch is on the holder's class rather than on the item. An EmptyListViewHolder is bound
     * only when the item is an EmptyListItem, and blank rows get applyCompactWidth(true) with no
     * item data.
     */
    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is StudioViewHolder -> {
                // Safe cast relies on VIEW_TYPE_STUDIO being returned only for
                // XpassWelnoRioModel.
                holder.bind(item as XpassWelnoRioModel, listener)
            }
            is EmptyListViewHolder -> {
                if (item is EmptyListItem) {
                    holder.bind(item)
                }
            }
            is ItemWidthViewHolder -> holder.applyCompactWidth(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, the items [studio model, EmptyListItem, a String] give the view types 1, 2 and
     * -1, so they get the studio, empty-list and blank layouts.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when (item) {
            is XpassWelnoRioModel -> VIEW_TYPE_STUDIO
            is EmptyListItem -> VIEW_TYPE_EMPTY
            else -> VIEW_TYPE_DEFAULT
        }
    }

    companion object {
        /**
         * Any value other than 1 or 2 reaches the else branch in newViewHolder, so -1 only has to
         * differ from the other two.
         */
        private const val VIEW_TYPE_DEFAULT = -1
        private const val VIEW_TYPE_STUDIO = 1
        private const val VIEW_TYPE_EMPTY = 2
    }
}
