/*
 * Lists service types as clickable rows. setItems replaces the whole list, which may mix
 * XpassServiceTypeModel entries with other objects. The view type separates the two kinds: models
 * become ServiceTypeViewHolder rows bound to the listener, and anything else becomes an empty row
 * set to compact width.
 */
package app.servicetype

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassServiceTypeModel
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder

class ServiceTypeAdapter(private val listener: ServiceTypeListener, scopeProvider: () -> CoroutineScope) :
    ScopedRecyclerAdapter(scopeProvider) {

    /**
     * Typed Any so that entries other than models can sit in the list as empty rows.
     */
    private val items = ArrayList<Any>()

    companion object {
        private const val ITEM_DATA = 1
    }

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {

        return when (viewType) {
            ITEM_DATA -> {
                // Both branches inflate the same layout and holder, so the item count does not
                // change the result.
                if (items.size > 3) {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_service_type, parent, false)
                    ServiceTypeViewHolder(view)

                } else {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_service_type, parent, false)
                    ServiceTypeViewHolder(view)
                }

            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.xpass_row_empty, parent, false)
                ItemWidthViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        val item = items[position]
        if (holder is ServiceTypeViewHolder) {

            holder.bind(item as XpassServiceTypeModel, listener)

        } else if (holder is ItemWidthViewHolder) {
            // An entry that is not a model is shown as an empty row with compact width applied.
            holder.applyCompactWidth(true)
        }
    }

    fun setItems(newItems: List<Any>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is XpassServiceTypeModel) {
            return ITEM_DATA
        }
        // Any entry that is not a service type model maps to -1, which newViewHolder turns into an
        // empty row.
        return -1
    }
}
