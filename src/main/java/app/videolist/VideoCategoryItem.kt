/*
 * Binds one video playlist as a tappable row showing its title, its thumbnail and, when showCount
 * is set, a pluralized video count; a tap passes the playlist to clickAction. Identity is the
 * playlist id, and showCount is part of content equality, so flipping it rebinds the row.
 */
package app.videolist

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.core.video.entities.VideosPlaylistDto
import adapter.AdapterItem

class VideoCategoryItem(
    private val category: VideosPlaylistDto,
    private val showCount: Boolean = false,
    private val clickAction: (VideosPlaylistDto) -> Unit,
) : AdapterItem<VideoCategoryViewHolder>() {

    override val layoutId = R.layout.item_video_category

    override fun areContentsTheSame(newItem: AdapterItem<*>) = newItem is VideoCategoryItem
            && newItem.category == category
            && newItem.showCount == showCount

    override fun areItemsTheSame(newItem: AdapterItem<*>) = newItem is VideoCategoryItem
            && newItem.category.id == category.id

    override fun createViewHolder(view: View) = VideoCategoryViewHolder(view)

    override fun bindViewHolder(viewHolder: VideoCategoryViewHolder) = with(viewHolder.itemBinding) {
        val resources = root.resources
        heading = category.title
        title = if (showCount) {
            // The count both selects the plural form and fills its placeholder, e.g. in English 1
            // picks the singular string and 5 the plural one.
            resources.getQuantityString(
                    R.plurals.playlist_videos_count, category.videosCount, category.videosCount)
        } else {
            null
        }
        text = category.thumbnail
        root.setOnClickListener(::onClick)
        // Each name carries the playlist id so the shared views are unique per row, e.g. id 42
        // gives hero_image_42; another screen must build the same strings to match them.
        heroImageView.transitionName = "hero_image_${category.id}"
        gradientView.transitionName = "gradient_${category.id}"
        titleView.transitionName = "title_${category.id}"
    }

    private fun onClick(view: View) {
        clickAction(category)
    }
}
