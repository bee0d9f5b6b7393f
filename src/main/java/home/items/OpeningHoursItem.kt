/*
 * Renders a studio's weekly hours as one styled text block, merging consecutive days that share
 * the same hours into ranges such as "Mon - Tue". bindViewHolder walks the timings once, builds
 * the plain text and records where each hours part starts and ends. It then colors those ranges
 * with spans, so day labels keep the default color and only hours text is tinted. Item identity
 * and contents both rest on equality of the whole hours object.
 */
package home.items

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemOpeningHoursBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.response.DayTimings
import com.cyvator.api.entities.response.OpeningHours
import adapter.AdapterItem
import adapter.BaseViewHolder

class OpeningHoursItem(private val hours: OpeningHours) :
    AdapterItem<OpeningHoursItem.OpeningHoursViewHolder>() {

    override fun layoutRes(): Int {
        return R.layout.item_opening_hours
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return areContentsTheSame(newItem)
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is OpeningHoursItem && newItem.hours == hours
    }

    override fun createViewHolder(view: View): OpeningHoursViewHolder {
        return OpeningHoursViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: OpeningHoursViewHolder) {

        // Expects at least one entry, because timings[0] throws on an empty list.
        val timings = hours.timings
        // First day of the group of consecutive days sharing the same hours
        var groupStart = timings[0]
        // Tracks the previous day, which closes a group once a day with different hours appears.
        var before = groupStart
        val styles = ArrayList<Pair<Int, Int>>()
        val stringBuilder = StringBuilder()

        // Writes one group as its day label followed by its formatted hours and a blank line. The
        // span's start is the text length after the label is added, and its end is that start plus
        // the hours part with its two newlines.
        fun addTimings(timings: DayTimings) {
            val day =
                if (timings == groupStart) "${timings.day}\n"
                else "${groupStart.day} - ${timings.day}\n"

            val string = stringBuilder.toString() + day
            val next = timings.formatHours() + "\n\n"
            styles.add(string.length to string.length + next.length)
            stringBuilder.append(day).append(next)
        }

        // Trace for Mon 9-5, Tue 9-5, Wed 10-6: Wed differs, so the Mon-Tue group is written
        // ending at Tue, and the group restarts at Wed. Wed is also last, so it is written alone
        // as "Wed".
        timings.forEach { timing ->
            if (groupStart.hours != timing.hours) {
                addTimings(before)
                groupStart = timing
            }

            // The last day is always flushed here, since no later day with different hours will
            // close its group.
            if (timing == timings.last()) {
                addTimings(timing)
            }

            before = timing
        }

        val string = stringBuilder.toString()

        val spannable = SpannableString(string).apply {
            styles.forEach { style ->
                val colorSpan = ContextCompat.getColor(
                    viewHolder.itemView.context,
                    R.color.dark_grey_three
                )
                val foregroundSpan = ForegroundColorSpan(colorSpan)

                // Exclusive-exclusive keeps text inserted at either edge of the range from taking
                // on the color.
                setSpan(foregroundSpan, style.first, style.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        viewHolder.itemBinding.spannedText = spannable
    }

    inner class OpeningHoursViewHolder(view: View) : BaseViewHolder(view) {
        val itemBinding: ItemOpeningHoursBinding by ViewHolderViewBindingProperty(view)
    }
}
