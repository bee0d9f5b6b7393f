package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ButtonBinding
import adapter.BaseViewHolder

/**
 * Wraps a playlist button view as a ButtonBinding obtained through ViewHolderViewBindingProperty.
 */
class SpotifyPlaylistViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ButtonBinding by ViewHolderViewBindingProperty(view)
}
