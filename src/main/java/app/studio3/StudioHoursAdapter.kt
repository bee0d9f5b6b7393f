/*
 * Lists studio opening hours, one row per XpassStudioHours entry. setItems replaces the content
 * and redraws the list. getItemViewType gives 1 to hours entries and -1 to other objects.
 * newViewHolder maps 1 to an hours row, and maps everything else, or any inflation failure, to a
 * compact empty row.
 */
package app.studio3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.AppLogger
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassStudioHours
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder

class StudioHoursAdapter(scopeProvider: () -> CoroutineScope) : app.ui.ScopedRecyclerAdapter(scopeProvider) {
    private val items: MutableList<Any> = mutableListOf()

    override fun newViewHolder(parent: ViewGroup, viewType: Int): app.ui.ScopedViewHolder {
        // An exception thrown during inflation is logged, and an empty row is returned in its
        // place.
        return try {
            when (viewType) {
                1 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_hour, parent, false)
                    StudioHoursViewHolder(view)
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

    override fun onBindViewHolder(holder: app.ui.ScopedViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because StudioHoursViewHolder is created only for type 1, which only
        // hours entries receive.
        when (holder) {
            is StudioHoursViewHolder -> holder.bind(item as XpassStudioHours)
            is ItemWidthViewHolder -> holder.applyCompactWidth(true)
        }
    }

    /**
     * This takes List<Any>, so mixed lists are accepted, and items that are not hours entries
     * render as empty rows.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is XpassStudioHours -> 1

            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    companion object
}
