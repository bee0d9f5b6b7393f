/*
 * Holds a bookmarked-video row view and exposes its ItemBookmarkedVideoBinding through a delegate
 * property built from that view.
 */
package app.videolist

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemBookmarkedVideoBinding
import adapter.BaseViewHolder

class BookmarkedVideoViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemBookmarkedVideoBinding by ViewHolderViewBindingProperty(view)
}
