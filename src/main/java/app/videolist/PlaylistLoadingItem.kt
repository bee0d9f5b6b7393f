/*
 * Shows a fixed loading row for playlists; it carries no data, so binding does nothing and
 * comparison is left to the base class.
 */
package app.videolist

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class PlaylistLoadingItem : AdapterItem<PlaylistLoadingViewHolder>() {

    override val layoutId = R.layout.item_playlist_loading

    override fun createViewHolder(view: View) = PlaylistLoadingViewHolder(view)

    override fun bindViewHolder(viewHolder: PlaylistLoadingViewHolder) = Unit
}
