/*
 * Shows one schedule entry as its label and formatted date, and hands the whole
 * InstructorScheduleDto to the listener when the label is tapped.
 */
package app.booking.items

import android.view.View
import com.myperformanceiq.yogasix.R
import app.booking.model.InstructorScheduleDto
import adapter.AdapterItem

class InstructorScheduleItem(
    private val data: InstructorScheduleDto,
    private val listener: (InstructorScheduleDto) -> Unit
) : AdapterItem<InstructorScheduleViewHolder>() {
    override val layoutId: Int
        get() = R.layout.item_instructor_schedule

    private fun onScheduleClick(view: View) {
        listener(data)
    }

    override fun areContentsTheSame(
        newItem: AdapterItem<*>
    ): Boolean = areItemsTheSame(newItem) && (newItem as InstructorScheduleItem).data == data

    /**
     * Every schedule item matches every other as the same row, so only the data comparison decides
     * whether a row rebinds.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is InstructorScheduleItem

    override fun createViewHolder(view: View): InstructorScheduleViewHolder =
        InstructorScheduleViewHolder(view)

    override fun bindViewHolder(viewHolder: InstructorScheduleViewHolder) {
        viewHolder.itemBinding.run {
            setSubtitle(data.label)
            setTitle(data.formattedDate)
            // The listener is set on the label view only.
            label.setOnClickListener(::onScheduleClick)
        }
    }
}
