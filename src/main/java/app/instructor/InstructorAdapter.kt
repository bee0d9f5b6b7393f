/*
 * RecyclerView adapter for a mixed list in which instructor models get an instructor row and every
 * other item gets an empty spacer row. getItemViewType picks the view type, newViewHolder builds
 * the matching holder, and onBindViewHolder binds by holder class. Clicks on instructor rows go to
 * the supplied listener.
 */
package app.instructor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.AppLogger
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassInstructorModel
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder

class InstructorAdapter(
    private val listener: InstructorClickListener,
    scopeProvider: () -> CoroutineScope
) : ScopedRecyclerAdapter(scopeProvider) {

    private val items: MutableList<Any> = mutableListOf()


    /**
     * If inflation throws, the exception is logged and an empty row is returned instead, so a
     * holder is still produced.
     */
    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        try {
            when (viewType) {
                1 -> {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.xpass_row_instructor, parent, false)
                    return InstructorViewHolder(view)
                }

                else -> {
                    val v =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.xpass_row_empty, parent, false)
                    return ItemWidthViewHolder(v)
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false)
        return ItemWidthViewHolder(view)

    }

    override fun onBindViewHolder(
        holder: ScopedViewHolder,
        position: Int
    ) {
        val item = items[position]
        // The cast to XpassInstructorModel relies on getItemViewType returning 1 for this
        // position, which happens only for that type.
        when (holder) {
            is InstructorViewHolder -> holder.bind(item as XpassInstructorModel, listener)
            is ItemWidthViewHolder -> holder.applyCompactWidth(true)
        }
    }

    /**
     * Update the list
     * @param newItems - New list of items to display
     */
    fun setItems(newItems: List<Any>) {
        // Replaces the whole list and redraws every row; no item-level change events are sent.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size


    override fun getItemViewType(position: Int): Int {
        if (items[position] is XpassInstructorModel) {
            return 1
        }
        return -1
    }

    companion object {

    }
}
