/*
 * Shows a user's accounts in a RecyclerView, with one placeholder row when the list is empty.
 * setItems fills the backing list, getItemViewType maps each element to a row type, newViewHolder
 * inflates the matching holder and onBindViewHolder binds the element to it. All account rows
 * share one checkable flag, which setCheckable changes before rebinding every row.
 */
package app.xpass.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import logging.errorWithCause
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassAccountModel
import com.cyvator.xpass.screens.welnorio.empty.XpassEmptyListViewState
import app.empty.EmptyListViewHolder
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder

class XpassAccountsUserAdapter(
        private val listener: OnAccountClickListener,
        scopeProvider: () -> CoroutineScope)
    : ScopedRecyclerAdapter(scopeProvider) {

    /**
     * Holds XpassAccountModel rows or the empty-list placeholder, so it is typed Any to fit both.
     */
    private var items: MutableList<Any> = arrayListOf()

    private var checkable = false

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        return try {
            when (viewType) {
                // Type 1 is an account row, and every other type, including -1, gets the
                // empty-list layout.
                1 -> AccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_accounts_user, parent, false))
                else -> EmptyListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty_list, parent, false))
            }
        } catch (e: Exception) {
            // If inflation fails, a plain ItemWidthViewHolder is returned instead.
            // onBindViewHolder matches neither of its branches for that holder, so it is never
            // bound.
            errorWithCause(TAG, e, "Error creating Xpass account VH for viewType : $viewType. Creating empty VH")
            ItemWidthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false))
        }
    }

    fun countSelectedAccounts(): Int {
        // Placeholder entries are not XpassAccountModel, so an empty list gives a count of 0.
        return this.items.count { item ->
            item is XpassAccountModel && item.isSelected
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is XpassAccountModel -> 1
            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is AccountViewHolder -> holder.bind(item as XpassAccountModel, listener, checkable)
            is EmptyListViewHolder -> holder.bind(item as XpassEmptyListViewState)
        }
    }

    fun updateItem(item: XpassAccountModel) {
        // indexOf finds the first element equal to the argument, so the match depends on
        // XpassAccountModel equality. An item that is not found is ignored and nothing is
        // refreshed.
        val index = items.indexOf(item)
        if (index != -1) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    fun setItems(newItems: List<Any>) {
        items.clear()
        // After setItems the list is never empty, because an empty input becomes a single ACCOUNTS
        // placeholder row.
        if (newItems.isEmpty()) {
            items.add(XpassEmptyListViewState.ACCOUNTS)
        } else {
            items.addAll(newItems)
        }
        notifyDataSetChanged()
    }

    fun setCheckable(checkable: Boolean) {
        this.checkable = checkable
        // A full refresh rebinds every visible account row so that its checkbox is shown or
        // hidden.
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "XpassAccountsUserAdapter"
    }
}
