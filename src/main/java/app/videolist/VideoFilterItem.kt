/*
 * Binds one filter value as a row with a label and a checkbox; a tap on either the row or the
 * checkbox hands the value to onToggled. Rows are identified by parentId plus title, so two values
 * that share both are treated as the same row.
 */
package app.videolist

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.core.video.entities.VideoFilterValueDto
import adapter.AdapterItem

class VideoFilterItem(
        private val value: VideoFilterValueDto,
        private val onToggled: (VideoFilterValueDto) -> Unit
) : AdapterItem<VideoFilterViewHolder>() {

    override val layoutId = R.layout.item_video_filter

    override fun areContentsTheSame(newItem: AdapterItem<*>) = newItem is VideoFilterItem
            && newItem.value == value

    override fun areItemsTheSame(newItem: AdapterItem<*>) = newItem is VideoFilterItem
            && newItem.value.parentId == value.parentId
            && newItem.value.title == value.title

    override fun createViewHolder(view: View) = VideoFilterViewHolder(view)

    override fun bindViewHolder(viewHolder: VideoFilterViewHolder) {
        with(viewHolder.itemBinding) {
            label = value.title
            // The checkbox mirrors isSelected from the bound value, and onToggled receives that
            // same value rather than the box's new state.
            checked = value.isSelected
            root.setOnClickListener(::onToggleClick)
            checkBox.setOnClickListener(::onToggleClick)
        }
    }

    private fun onToggleClick(view: View) {
        onToggled(value)
    }
}
