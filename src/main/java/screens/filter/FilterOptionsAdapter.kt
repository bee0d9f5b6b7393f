/*
 * Lists filter options in a RecyclerView. submitOptions replaces the backing list and redraws
 * every row. getItemViewType maps each FilterOptionModel to type 1 and anything else to -1.
 * newViewHolder turns type 1 into a FilterOptionViewHolder, and onBindViewHolder hands that holder
 * the model plus the shared listener. Rows of any other type get an empty placeholder layout.
 */
package screens.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.AppLogger
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import ui.holder.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

class FilterOptionsAdapter(
        private val listener: FilterOptionListener,
        private val scopeProvider: () -> CoroutineScope
) : ScopedRecyclerAdapter(scopeProvider) {

    private val items = mutableListOf<Any>()

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        return try {
            when (viewType) {
                // view type 1: a single filter option row
                1 -> {
                    val root = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_filter_option, parent, false)
                    FilterOptionViewHolder(root)
                }
                else -> {
                    val root = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(root)
                }
            }
        } catch (e: Exception) {
            AppLogger.logError(e)

            val root = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false)
            ItemWidthViewHolder(root)
        }
    }

    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        val model = items[position]
        when (holder) {
            is FilterOptionViewHolder -> {
                // The cast holds because this holder is only created for type 1, which only
                // FilterOptionModel items get.
                holder.bind(model as FilterOptionModel, listener)
            }
        }
    }

    fun submitOptions(newItems: List<FilterOptionModel>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {

            is FilterOptionModel -> 1

            else -> -1
        }
    }

    companion object
}
