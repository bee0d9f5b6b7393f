package app.schedule

import android.view.View
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonLabel

/**
 * Viewholder which holds the date divider that separates classes in the schedule.
 */
class ScheduleHeaderHolder(view: View) : ScopedViewHolder(view) {
    /**
     * Bound per position from the adapter's String items.
     */
    private val titleLabel: CommonLabel = view.findViewById(R.id.lblTitle)

    /**
     * The date text is shown exactly as given, with no formatting applied here.
     */
    fun bindDate(date: String) {
        titleLabel.text = date
    }
}
