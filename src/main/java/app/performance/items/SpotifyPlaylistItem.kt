/*
 * Compact playlist row with the item as its own click listener. It shows the name, or the
 * class_title_placeholder string when name is null, and a tap passes playlistUrl to clickHandler.
 */
package app.performance.items

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class SpotifyPlaylistItem(
        private val name: String?,
        private val playlistUrl: String,
        private val clickHandler: (String) -> Unit) : AdapterItem<SpotifyPlaylistHolder>(), View.OnClickListener {

    override val layoutId: Int = R.layout.item_spotify_playlist_compact

    override fun view(view: View): SpotifyPlaylistHolder = SpotifyPlaylistHolder(view)

    /**
     * Any two playlist items count as the same item, so the name and the url decide whether the
     * content changed.
     */
    override fun sameItem(newItem: AdapterItem<*>): Boolean =
            newItem is SpotifyPlaylistItem

    /**
     * The cast cannot fail because && stops at sameItem for other types, and the smart cast then
     * lets newItem.playlistUrl be read without a second cast.
     */
    override fun sameContent(newItem: AdapterItem<*>): Boolean =
        sameItem(newItem) && (newItem as SpotifyPlaylistItem).name == name &&
                newItem.playlistUrl == playlistUrl

    override fun viewHolder(viewHolder: SpotifyPlaylistHolder) {
        with(viewHolder.itemBinding) {
            setClickListener(this@SpotifyPlaylistItem)
            setActionLabel(name ?: viewHolder.itemView.context.getString(R.string.class_title_placeholder))
        }
    }

    override fun onClick(view: View) {
        clickHandler.invoke(playlistUrl)
    }
}
