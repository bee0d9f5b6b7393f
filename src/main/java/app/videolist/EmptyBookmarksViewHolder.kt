/*
 * Wraps the empty-bookmarks row view, which has no bindings of its own.
 */
package app.videolist

import android.view.View
import adapter.BaseViewHolder

class EmptyBookmarksViewHolder(view: View) : BaseViewHolder(view)
