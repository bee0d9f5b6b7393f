/*
 * Binds one video as a tappable row with its title, instructor, thumbnail, bookmark state, live
 * flag and formatted duration; a tap passes the video to selectedAction. Identity is the video id
 * and content equality compares the whole video, so any changed field rebinds the row.
 */
package app.videolist

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.core.formatPeriod
import com.cyvator.core.video.entities.VideoDto
import adapter.AdapterItem
import org.joda.time.Period

class VideoItem(
        private val video: VideoDto,
        private val selectedAction: (VideoDto) -> Unit,
        private val onRemove: ((VideoDto) -> Unit)?
) : AdapterItem<VideoViewHolder>() {

    override val layoutId = R.layout.item_video

    override fun areContentsTheSame(newItem: AdapterItem<*>) = newItem is VideoItem
            && newItem.video == video

    override fun areItemsTheSame(newItem: AdapterItem<*>) = newItem is VideoItem
            && newItem.video.id == video.id

    override fun createViewHolder(view: View) = VideoViewHolder(view)

    override fun bindViewHolder(viewHolder: VideoViewHolder) = with(viewHolder.itemBinding) {
        footer = video.title
        subtitle = video.instructor
        description = video.thumbnail
        bookmarkState = video.bookmarkState
        flagged = video.isLive
        // Seconds are normalized before formatting, e.g. 90 becomes 1 minute 30 seconds.
        title = Period.seconds(video.duration).normalizedStandard()
                .formatPeriod()
        root.setOnClickListener(::onSelectClick)
    }

    private fun onSelectClick(view: View) {
        selectedAction(video)
    }
}
