/*
 * Shows one opening-hours entry: the days text, and a time range built from the first two hours
 * values converted to 12-hour time.
 */
package app.studio3

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.models.common.XpassStudioHours
import ui.extensions.to12HourTime

class StudioHoursViewHolder(view: View) : app.ui.ScopedViewHolder(view) {
    private val daysLabel = view.findViewById<CommonLabel>(R.id.clDays)
    private val hoursLabel = view.findViewById<CommonLabel>(R.id.clHours)

    fun bind(model: XpassStudioHours) {
        daysLabel.text = model.days
        // hours must hold at least two values; the label then reads the start, then " - ", then
        // the end.
        val startTime = model.hours[0].to12HourTime()
        val endTime = model.hours[1].to12HourTime()
        hoursLabel.text = "$startTime - $endTime"
    }
}
