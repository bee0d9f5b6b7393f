/*
 * Shows one bookmarked video as a list row: it binds the video's fields, sends row taps to
 * selectedAction and badge taps to removeAction. Identity is the video id, while content equality
 * also compares the whole video and the selected flag, so a change to the highlight alone still
 * rebinds the row.
 */
package app.videolist

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.core.formatPeriod
import com.cyvator.core.video.entities.VideoDto
import adapter.AdapterItem
import org.joda.time.Period

class BookmarkedVideoItem(
        val video: VideoDto,
        private val selected: Boolean,
        private val selectedAction: (VideoDto) -> Unit,
        private val removeAction: (VideoDto) -> Unit
) : AdapterItem<BookmarkedVideoViewHolder>() {

    override val layoutId = R.layout.item_bookmarked_video

    override fun areContentsTheSame(newItem: AdapterItem<*>) = newItem is BookmarkedVideoItem
            && newItem.video == video
            && newItem.selected == selected

    override fun areItemsTheSame(newItem: AdapterItem<*>) = newItem is BookmarkedVideoItem
            && newItem.video.id == video.id

    override fun createViewHolder(view: View) = BookmarkedVideoViewHolder(view)

    override fun bindViewHolder(viewHolder: BookmarkedVideoViewHolder) = with(viewHolder.itemBinding) {
        label = video.title
        subtitle = video.instructor
        imageUrl = video.thumbnail
        // The duration in seconds is normalized into larger fields before formatting, e.g. 3725
        // becomes 1 hour, 2 minutes, 5 seconds.
        title = Period.seconds(video.duration).normalizedStandard()
                .formatPeriod()
        highlighted = selected
        root.setOnClickListener(::onSelectClick)
        // The badge has its own listener, so tapping it removes the video without also selecting
        // it.
        mBadgeView.setOnClickListener(::onRemoveClick)
    }

    private fun onSelectClick(view: View) {
        selectedAction(video)
    }

    private fun onRemoveClick(view: View) {
        removeAction(video)
    }
}
