/*
 * Holds the rows of a RecyclerView and sends each adapter callback to the row itself. A row's
 * layout id serves as its view type, the first row with that layout builds the holder, and the row
 * at a position binds it. The private list changes only through submit, add, update and clear.
 * Each of these fires its RecyclerView notification after the list has changed.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter of AdapterItem rows; the view type of a row is its layout. A new list given
 * with the diff flag set is compared with the old one row by row, so only changed rows redraw;
 * without it the whole list redraws.
 */
open class DatePickerAdapter : RecyclerView.Adapter<BaseViewHolder>(), Iterable<AdapterItem<*>> {

    private val items = mutableListOf<AdapterItem<*>>()

    val size: Int
        get() = items.size

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any row with this layout builds the holder, so all rows that share a layout must create
        // the same kind of holder.
        return items.first { it.layoutId == viewType }.createViewHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        (items[i] as AdapterItem<BaseViewHolder>).bindViewHolder(holder)
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, i)
    }

    override fun iterator(): Iterator<AdapterItem<*>> = items.iterator()

    fun getItem(position: Int): AdapterItem<*> = items[position]

    fun current(position: Int): AdapterItem<*> = getItem(position)

    fun submit(newItems: List<AdapterItem<*>>, complete: Boolean = false) {
        if (!complete) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
            return
        }
        // A snapshot of the old rows, because items itself is replaced with newItems below.
        val oldItems = items.toList()
        // Runs on the calling thread. Example: old [A, B] and new [A, C], where A matches itself
        // in both tests and B is not the same item as C. This gives a removal and an insertion at
        // position 1, and row 0 is left alone.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition].areItemsTheSame(newItems[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition].areContentsTheSame(newItems[newPosition])
        })
        items.clear()
        items.addAll(newItems)
        // Dispatched after items holds the new rows, so the counts RecyclerView reads during the
        // updates match.
        diff.dispatchUpdatesTo(this)
    }

    fun submitList(newItems: List<AdapterItem<*>>, complete: Boolean = false) = submit(newItems, complete)

    fun submitItems(newItems: List<AdapterItem<*>>, complete: Boolean = false) = submit(newItems, complete)

    fun setItems(newItems: List<AdapterItem<*>>, complete: Boolean = false) = submit(newItems, complete)

    fun update(newItems: List<AdapterItem<*>>, complete: Boolean = false) = submit(newItems, complete)

    /**
     * makeListImmutable and refresh are passed on as the diff flag: true compares rows, false
     * redraws everything.
     */
    fun updateItems(newItems: List<AdapterItem<*>>, makeListImmutable: Boolean = false) = submit(newItems, makeListImmutable)

    fun setListItems(newItems: List<AdapterItem<*>>, refresh: Boolean = false) = submit(newItems, refresh)

    /**
     * Always a full redraw, never a diff.
     */
    fun setSingleItem(item: AdapterItem<*>) = submit(listOf(item))

    fun add(item: AdapterItem<*>) {
        items.add(item)
        // The new row is last, so a list of 3 reports an insertion at 3.
        notifyItemInserted(items.size - 1)
    }

    /**
     * Replaces the row at position.
     */
    fun update(position: Int, item: AdapterItem<*>) {
        items[position] = item
        notifyItemChanged(position)
    }

    fun updateItem(position: Int, item: AdapterItem<*>) = update(position, item)

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun clearItems() = clear()
}

typealias ItemAdapter = DatePickerAdapter
