/*
 * Shows autocomplete suggestions in a list and narrows them to those whose display name contains
 * the current query. setItems replaces the full list and setQuery changes the filter; each change
 * refreshes the whole list. The item count, view type and binding all read the same filtered list,
 * so a row's position always refers to a filtered entry. Each data row is bound with the listener
 * and the raw query.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.AppLogger
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import app.xpass.models.XpassSearchAutocompleteModel
import com.myperformanceiq.yogasix.R
import kotlinx.coroutines.CoroutineScope
import ui.extensions.lowerCase
import ui.holder.ItemWidthViewHolder

class AutocompleteAdapter(private val listener: ItemSelectListener, scopeProvider: () -> CoroutineScope) :
    ScopedRecyclerAdapter(scopeProvider) {

    /**
     * Holds the unfiltered suggestions. Filtering casts every entry to
     * XpassSearchAutocompleteModel, so only that type may be stored here.
     */
    private val items = ArrayList<Any>()
    private var query: String = ""

    companion object {
        private const val ITEM_DATA = 1
    }

    /**
     * If inflating or building a holder throws, the error is logged and an empty row is returned
     * instead of crashing the list.
     */
    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        return try {
            when (viewType) {
                ITEM_DATA -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_search_autocomplete, parent, false)
                    AutocompleteViewHolder(view)
                }

                else -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(view)
                }
            }

        } catch (e: Exception) {
            AppLogger.log(e)

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.xpass_row_empty, parent, false)
            ItemWidthViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        // The position indexes the filtered list, which matches getItemCount, not the raw items.
        val item = getFilteredItems()[position]
        if (holder is AutocompleteViewHolder) {
            holder.bind(item as XpassSearchAutocompleteModel, listener, query)
        }
    }

    fun setItems(items: List<XpassSearchAutocompleteModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setQuery(text: String) {
        this.query = text
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return getFilteredItems().size
    }

    override fun getItemViewType(position: Int): Int {
        val item = getFilteredItems()[position]
        return if (item is XpassSearchAutocompleteModel) ITEM_DATA else -1
    }

    /**
     * The filter is rebuilt on every call. For example, the query "  Yo " becomes "yo" and keeps
     * "Yoga Flow". A blank query returns the raw list unchanged.
     */
    private fun getFilteredItems(): List<Any> {
        val flagLowercase = query.trim().lowerCase()
        return if (flagLowercase.isEmpty()) {
            items
        } else {
            items.filter { (it as XpassSearchAutocompleteModel).displayName.lowerCase().contains(flagLowercase) }
        }
    }
}
