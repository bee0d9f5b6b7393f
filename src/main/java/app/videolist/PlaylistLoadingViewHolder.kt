/*
 * Wraps the playlist loading row view, which needs no bindings.
 */
package app.videolist

import android.view.View
import adapter.BaseViewHolder

class PlaylistLoadingViewHolder(view: View) : BaseViewHolder(view)
