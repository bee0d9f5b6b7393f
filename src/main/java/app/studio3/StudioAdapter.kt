/*
 * Shows studios in a RecyclerView and passes each row's taps to a StudioClickListener. setItems
 * takes any objects, copies them in order and refreshes everything. getItemViewType gives 1 to
 * studio models and -1 to anything else. newViewHolder turns -1, or a failed inflation, into a
 * compact empty row.
 */
package app.studio3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.AppLogger
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassStudioModel
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder

class StudioAdapter(private val listener: StudioClickListener, scopeProvider: () -> CoroutineScope) : ScopedRecyclerAdapter(scopeProvider) {
    private val items: MutableList<Any> = mutableListOf()
    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        // Inflation errors are logged and replaced by an empty row, so one bad row does not stop
        // the list from showing.
        return try {
            when (viewType) {
                1 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_studio, parent, false)
                    StudioViewHolder(view)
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
        // Studio rows get the model and the listener. Empty rows are only set to compact width,
        // since their item carries no data to show.
        when (holder) {
            is StudioViewHolder -> holder.bind(item as XpassStudioModel, listener)
            is ItemWidthViewHolder -> holder.applyCompactWidth(true)
        }
    }

    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is XpassStudioModel -> 1

            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    companion object
}
