package app.home.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ItemSpotifyPlaylistBinding

/**
 * Holds the binding for a playlist row.
 */
class SpotifyPlaylistViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * Binding is taken from the holder's root view.
     */
    val itemBinding: ItemSpotifyPlaylistBinding by ViewHolderViewBindingProperty(view)
}
