/*
 * Shows a playlist as a labelled button and passes its URL to the supplied handler when clicked.
 * The item itself is the click listener, so a tap reports the URL the item was built with.
 */
package app.home.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class SpotifyPlaylistItem(
        private val title: String?,
        private val playlistUrl: String,
        private val handler: (String) -> Unit
) : AdapterItem<SpotifyPlaylistViewHolder>(), View.OnClickListener {

    override val layoutId = R.layout.item_spotify_playlist

    override fun isSameItem(newItem: AdapterItem<*>): Boolean {
        return newItem is SpotifyPlaylistItem
    }

    override fun isContentSame(newItem: AdapterItem<*>): Boolean {
        // Title and URL are both compared; the handler is not.
        return isSameItem(newItem) && (newItem as SpotifyPlaylistItem).title == title && newItem.playlistUrl == playlistUrl
    }

    override fun onClick(view: View) {
        handler(playlistUrl)
    }

    override fun createViewHolder(view: View): SpotifyPlaylistViewHolder {
        return SpotifyPlaylistViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: SpotifyPlaylistViewHolder) {
        viewHolder.itemBinding.clickListener = this
        // A null title falls back to the placeholder string from the view's resources.
        viewHolder.itemBinding.label = title ?: viewHolder.itemView.context.getString(R.string.class_title_placeholder)
    }
}
