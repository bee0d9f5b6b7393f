/*
 * Shows a fixed loading row for videos; it holds no data, so binding does nothing and comparison
 * is left to the base class.
 */
package app.videolist

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class VideoLoadingItem : AdapterItem<VideoLoadingViewHolder>() {

    override val layoutId = R.layout.item_video_loading

    override fun createViewHolder(view: View) = VideoLoadingViewHolder(view)

    override fun bindViewHolder(viewHolder: VideoLoadingViewHolder) = Unit
}
