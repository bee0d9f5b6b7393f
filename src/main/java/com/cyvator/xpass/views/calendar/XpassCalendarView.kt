/*
 * Builds a horizontal row of equal-width day labels from a DatePickerState, rebuilding it on each
 * updateState call. A tap on a label reports that day's date to the tap listener, and only the
 * label at state.selectedIndex is bold.
 */
package com.cyvator.xpass.views.calendar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.xpass.models.DatePickerState
import java.util.Date

/**
 * Row of days of the xpass schedule and search screens; tapping a day reports its date to the tap
 * listener. The selected day is shown in bold.
 */
class XpassCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    interface TapListener {
        fun onDateChanged(date: Date)
    }

    /**
     * Null until set. A tap with no listener does nothing.
     */
    private var tapListener: TapListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setTapListener(listener: TapListener?) {
        tapListener = listener
    }

    fun updateState(state: DatePickerState) {
        // Labels are recreated on each call. Each click reads tapListener when it fires, so a
        // listener set after updateState still receives taps.
        removeAllViews()
        state.days.forEachIndexed { index, day ->
            val label = TextView(context).apply {
                text = day.shortLabel
                gravity = Gravity.CENTER
                // A selectedIndex of -1 leaves every label normal.
                setTypeface(null, if (index == state.selectedIndex) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener { tapListener?.onDateChanged(day.date) }
            }
            // Width 0 with weight 1 splits the row equally among the days.
            addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
