/*
 * Shows a schedule as a RecyclerView list whose entries are class models, header strings or an
 * empty-list marker. Each entry's runtime type picks its view type, newViewHolder inflates the
 * matching row, and onBindViewHolder casts the entry back to what that holder expects.
 * showSchedule filters the schedule model and replaces the whole list.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import app.welnorio.empty.EmptyListItem
import app.empty.EmptyListViewHolder
import app.location.AppLogger
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder

class ScheduleAdapter(private val listener: ClassListener, scopeProvider: () -> CoroutineScope) :
    ScopedRecyclerAdapter(scopeProvider) {
    /**
     * Entries must be an XpassClassModel, a String or an EmptyListItem, because onBindViewHolder
     * casts each one to its holder's type.
     */
    private val items: MutableList<Any> = mutableListOf()

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        try {
            // Any other view type, including the -1 from getItemViewType, gets the empty-list row.
            return when (viewType) {
                ContentType.CLASS -> {
                    ClassEntryHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_schedule_entry, parent, false))
                }
                ContentType.HEADER -> {
                    ScheduleHeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_schedule_entry_header, parent, false))
                }
                else -> {
                    EmptyListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty_list, parent, false))
                }
            }
        } catch (ex: Exception) {
            // If inflating or building a holder throws, the error is logged and a plain row is
            // returned so the list still builds.
            AppLogger.logException(ex)
            val viewEmpty = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false)
            return ItemWidthViewHolder(viewEmpty)
        }

    }

    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        val item = items[position]
        // A holder matching no branch, such as that fallback row, is left unbound.
        when {
            holder is ClassEntryHolder -> holder.bindClass(item as XpassClassModel, listener)
            holder is ScheduleHeaderHolder -> holder.bindDate(item as String)
            holder is EmptyListViewHolder -> holder.bind(item as EmptyListItem)
        }
    }

    fun showSchedule(model: XpassScheduleModel) {

        // for the "Group" service type, show all classes;
        // otherwise only the displayed classes that match the service type

        if (model.serviceType.name == "Group") {
            // An empty class list becomes the single EmptyListItem.SCHEDULE entry.
            val classes = if (model.classes.isEmpty()) listOf(EmptyListItem.SCHEDULE) else model.classes
            replaceItems(classes)
        } else {
            // Example: displayClasses with service type names A, A, B and a model named A give two
            // rows; with no match, the empty marker is shown.
            val allClasses = mutableListOf<XpassClassModel>()
            model.displayClasses.forEach { xpassClassModel ->
                if (xpassClassModel.serviceType.name == model.serviceType.name) {
                    allClasses.add(xpassClassModel)
                }
            }
            replaceItems(allClasses.ifEmpty { listOf(EmptyListItem.SCHEDULE) })
        }
    }

    fun replaceItems(newItems: List<Any>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * EmptyListItem and any other type fall to -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is XpassClassModel -> ContentType.CLASS
            is String -> ContentType.HEADER
            else -> -1
        }
    }

    companion object {
        /**
         * Values returned by getItemViewType and switched on in newViewHolder.
         */
        object ContentType {
            const val CLASS = 1
            const val HEADER = 2
        }
    }
}
