/*
 * Shows 52 consecutive weeks from startDate as horizontal pager pages, one DatePickerWeekItem
 * each, and reports chosen dates to onDateClick with their week index. Setup fills allDays, splits
 * it into weeks for the adapter, then selects the initial date. Day clicks and settled swipes both
 * update currentDate. ignoreScroll makes the first settle after setup report that date instead of
 * choosing a day.
 */
package app.weekpicker

import androidx.viewpager2.widget.ViewPager2
import adapter.DatePickerAdapter
import app.booking.items.DatePickerWeekItem
import logging.debug
import datepicker.DatePickerCell
import org.joda.time.LocalDate

/**
 * Number of week pages, so populateDays creates WEEK_COUNT * 7 = 364 day cells.
 */
private const val WEEK_COUNT = 52

class WeekPickerView(
    private val pager: ViewPager2,
    private val onDateClick: (LocalDate, Int) -> Unit,
    startDate: LocalDate = LocalDate(),
    selectedDate: LocalDate = startDate
) {
    private var items: List<DatePickerWeekItem>? = null
    /**
     * The last selected or clicked date, which PageListener reads when a scroll settles.
     */
    private var currentDate: LocalDate? = null
    private val adapter = DatePickerAdapter()
    private val allDays = mutableListOf<DatePickerCell>()
    /**
     * Stays true after init unless the initial week is page 0. The next settle then reports
     * currentDate and clears the flag.
     */
    private var ignoreScroll = false

    inner class PageListener(private val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Only a settled pager is handled.
            if (state != ViewPager2.SCROLL_STATE_IDLE) return
            val index = pager.currentItem

            debug(tag, "picking Week : $index")
            if (index < 0) return

            if (ignoreScroll) {
                ignoreScroll = false
                onDateClick(currentDate!!, index)
                return
            }

            // The existing choice is kept only when it lies on the settled page after its first
            // day. Otherwise the page's first day becomes the selection and is reported.
            if (currentDate != null && findDayIndex(currentDate!!, index) > 0) {
                return
            } else {
                val item = adapter.getItem(index) as DatePickerWeekItem
                item.selectDay(0)
                val dayItem = item.days[0]
                currentDate = dayItem.cellDate
                return onDateClick(currentDate!!, index)
            }
        }
    }

    init {
        debug(tag, "Initializing WeekPickerView")
        ignoreScroll = true
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(createPageListener(pager))

        // The offset is the week index holding selectedDate. For example, selectedDate = startDate
        // + 10 days gives week 1, and a date outside the 364 days gives 0.
        val offset = populateDays(startDate, selectedDate)
        // Page 0 needs no scroll, so the date is reported here.
        if (offset == 0) {
            ignoreScroll = false
            onDateClick(selectedDate, offset)
        }
        buildWeeks(selectedDate)
        selectDate(selectedDate, offset)
    }

    private fun createPageListener(viewPager: ViewPager2): PageListener {
        return PageListener(viewPager)
    }

    private fun buildWeeks(date: LocalDate) {
        val list = allDays.chunked(7)

        // Each week's click callback captures its page index, so a day click stores the date and
        // reports it with that week.
        items = list.mapIndexed { index, days ->
            DatePickerWeekItem(days, date) { it ->
                debug(tag, "Picking day ${it}")
                currentDate = it
                this.onDateClick(it, index)
            }
        }

        adapter.setItems(items!!, true)
    }

    private fun findDayIndex(date: LocalDate, currentIndex: Int): Int {
        if (currentIndex < 0) return 0

        val list = allDays.chunked(7)
        // Gives the date's position 0..6 in that week, or -1 below when it is absent.
        list[currentIndex].forEachIndexed { i, it ->
            if (it.cellDate == date) return i
        }

        return -1
    }

    private fun populateDays(start: LocalDate, selectedDate: LocalDate): Int {
        var offset = 0

        for (i in 0 until WEEK_COUNT) {
            for (j in 0 until 7) {
                val calendar = start.plusDays(j + 7 * i)
                allDays.add(DatePickerCell(calendar))
                if (calendar == selectedDate) offset = i
            }
        }
        return offset
    }

    fun selectDate(date: LocalDate, position: Int?) {
        currentDate = date
        // day to highlight in the target week
        var dayIndex = 0
        // With an explicit position dayIndex is the passed date's day in that week, or 0 when
        // the date is not in it.
        val index = when {
            position != null -> position.also { dayIndex = findDayIndex(date, it).coerceAtLeast(0) }
            items == null -> 0
            else -> {
                var foundIndex = 0
                for (it in items!!) {
                    // Scans the weeks in order, with foundIndex counting the weeks passed before
                    // the match.
                    dayIndex = it.days.indexOfFirst { it.cellDate == date }
                    if (dayIndex >= 0) {
                        break
                    }
                    foundIndex++
                }
                when {
                    // A date in no week gives -1 and the pager is left as it is.
                    foundIndex < items!!.size -> foundIndex
                    else -> -1
                }
            }
        }

        if (index < 0) return

        // The page currently shown is cleared before selecting, so when both are the same page the
        // new day stays selected.
        val from = adapter.getItem(pager.currentItem) as DatePickerWeekItem
        val to = adapter.getItem(index) as DatePickerWeekItem
        from.clearSelection()
        to.selectDay(dayIndex)

        // Smooth scroll to the target week, which PageListener handles once the pager is idle.
        pager.setCurrentItem(index, true)
    }

    /** Moves the picker to [date] on the week page [position]. */
    fun setCurrentDate(date: LocalDate, position: Int?) = selectDate(date, position)

    companion object {
        private const val tag = "WeekPickerView"
    }
}
