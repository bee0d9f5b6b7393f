/*
 * Renders one week of the date picker as a single adapter item, filling each day cell of the
 * footer layout from days and highlighting the cell whose date equals selectedDate. bind collects
 * the cell bindings into weekViews, so selectDay and clearSelection act on cells only after a bind
 * has run; before that, selectDay finds the list empty and changes nothing. A tap on a cell moves
 * the highlight locally and then reports that cell's date through onDateSelected. Any two week
 * items are the same row, and content differs only when their day lists differ.
 */
package app.booking.items

import adapter.AdapterItem
import adapter.BaseViewHolder
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.PairTextBinding
import app.ui.extensions.appendTo
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.ItemDatePickerWeekBinding
import datepicker.DatePickerCell
import org.joda.time.LocalDate

class DatePickerWeekAdapter(
    val days: List<DatePickerCell>,
    private val selectedDate: LocalDate,
    private val onDateSelected: (LocalDate) -> Unit,
) : AdapterItem<DatePickerWeekAdapter.DatePickerWeekViewHolder>() {

    @LayoutRes
    override fun getLayoutRes(): Int = layoutRes

    @LayoutRes
    private val layoutRes = R.layout.item_date_picker_week

    /**
     * Cell bindings from the last bind, kept in child order, so a position here is also an index
     * into days.
     */
    private val weekViews: MutableList<PairTextBinding> = mutableListOf()

    override fun isContentSame(newItem: AdapterItem<*>): Boolean = newItem is DatePickerWeekAdapter && newItem.days == days

    override fun isItemSame(newItem: AdapterItem<*>): Boolean = newItem is DatePickerWeekAdapter

    override fun createViewHolder(view: View): DatePickerWeekViewHolder = DatePickerWeekViewHolder(view)

    override fun bind(viewHolder: DatePickerWeekViewHolder) {
        // Cleared first so a rebind does not append a second set of cells after the old ones.
        this.weekViews.clear()

        viewHolder.itemBinding.let {
            for (i in 0..it.footerLayout.childCount) {
                val binding = DataBindingUtil.getBinding<PairTextBinding>(it.footerLayout.getChildAt(i))
                binding?.let {
                    it.item = days[i]
                    it.isEnabled = days[i].cellDate == selectedDate
                    // The date is kept on the view so the click handler reads it back from the
                    // tapped view rather than from days.
                    it.root.tag = days[i].cellDate
                    it.root.setOnClickListener { view ->
                        onDayClicked(i, view)
                    }
                    it.appendTo(weekViews)
                }
            }
        }
    }

    fun selectDay(index: Int) {
        clearSelection()
        if (weekViews.isNotEmpty()) weekViews[index].isEnabled = true
    }

    fun clearSelection() {
        for (view in weekViews) view.isEnabled = false
    }

    /**
     * Moves the highlight before notifying the caller, and the reported date comes from the
     * clicked view's tag.
     */
    private fun onDayClicked(index: Int, view: View) {
        selectDay(index)
        onDateSelected(view.tag as LocalDate)
    }

    inner class DatePickerWeekViewHolder(view: View) : BaseViewHolder(view) {
        val itemBinding: ItemDatePickerWeekBinding by ViewHolderViewBindingProperty(view)
    }
}

/** The week page of the date picker. */
typealias DatePickerWeekItem = DatePickerWeekAdapter
