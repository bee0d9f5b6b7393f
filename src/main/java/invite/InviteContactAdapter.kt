/*
 * Adapter over a mixed list in which each element's runtime type picks its row: a ContactItem gets
 * a two-line row built in code, and anything else gets a header showing toString. setItems
 * replaces the whole list and redraws everything. A contact tap goes through CommonActionListener
 * to the view model's onContactClicked, which passes the contact on as prospectCreated.
 */
package invite

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonActionListener
import kotlinx.coroutines.CoroutineScope

/**
 * Rows of the invite contact list: a [String] is a section header (a letter or the search
 * header), a [ContactItem] a contact whose tap is handed to the view model. Taps are debounced in
 * the scope [scope] gives.
 */
class InviteContactAdapter(
    private val viewModel: InviteContactListViewModel,
    private val scope: () -> CoroutineScope,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Any>()

    /**
     * Copies into the adapter's own list, so later changes to newItems are not seen.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        // A full redraw without diffing: every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not a ContactItem, not just a String, becomes a header.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is ContactItem) TYPE_CONTACT else TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // 16dp in pixels, for example 32 at density 2.0. Rows use half of it above and below; the
        // header uses a quarter below.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return if (viewType == TYPE_CONTACT) {
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding / 2, padding, padding / 2)
                // Child 0 holds the name and child 1 the number; bind reads them by index, so this
                // order must stay.
                addView(TextView(context))
                addView(TextView(context))
            }
            ContactHolder(row)
        } else {
            HeaderHolder(TextView(context).apply { setPadding(padding, padding / 2, padding, padding / 4) })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ContactItem -> (holder as ContactHolder).bind(item)
            else -> (holder as HeaderHolder).title.text = item.toString()
        }
    }

    private class HeaderHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    private inner class ContactHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        fun bind(contact: ContactItem) {
            (row.getChildAt(0) as TextView).text = contact.contactFullName
            (row.getChildAt(1) as TextView).text = contact.contactPhoneNumber
            // A new listener replaces the old one on every bind, so a recycled row reports its
            // current contact; scope() is read again on each bind.
            row.setOnClickListener(CommonActionListener(500L, scope()) { viewModel.onContactClicked(contact) })
        }
    }

    private companion object {
        /**
         * The values getItemViewType returns: 0 for a header, 1 for a contact.
         */
        const val TYPE_HEADER = 0
        const val TYPE_CONTACT = 1
    }
}
