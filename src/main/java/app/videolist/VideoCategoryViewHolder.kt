/*
 * Wraps a playlist row view and exposes its ItemVideoCategoryBinding through a delegate property
 * built from that view.
 */
package app.videolist

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemVideoCategoryBinding
import adapter.BaseViewHolder

class VideoCategoryViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemVideoCategoryBinding by ViewHolderViewBindingProperty(view)
}
