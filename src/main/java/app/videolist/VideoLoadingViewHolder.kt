/*
 * Wraps the video loading row view, which needs no bindings.
 */
package app.videolist

import android.view.View
import adapter.BaseViewHolder

class VideoLoadingViewHolder(view: View) : BaseViewHolder(view)
