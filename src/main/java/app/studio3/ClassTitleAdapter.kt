/*
 * Lists class titles as plain text rows. setItems copies the given strings and refreshes the whole
 * list. Each String gets view type 1 and a ClassTitleViewHolder, while any other item type, or a
 * failed inflation, falls back to a compact empty row.
 */
package app.studio3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.AppLogger
import com.myperformanceiq.yogasix.R
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder

class ClassTitleAdapter(scopeProvider: () -> CoroutineScope) : app.ui.ScopedRecyclerAdapter(scopeProvider) {
    private val items: MutableList<Any> = mutableListOf()

    override fun newViewHolder(parent: ViewGroup, viewType: Int): app.ui.ScopedViewHolder {
        // An exception while inflating the title row is logged and answered with an empty row
        // rather than crashing the list.
        return try {
            when (viewType) {
                1 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_offering_classes, parent, false)
                    ClassTitleViewHolder(view)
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
        // The String cast relies on ClassTitleViewHolder being made only for type 1, which
        // getItemViewType gives only to strings.
        when (holder) {
            is ClassTitleViewHolder -> holder.bind(item as String)
            is ItemWidthViewHolder -> holder.applyCompactWidth(true)
        }
    }

    fun setItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is String -> 1

            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    companion object
}
