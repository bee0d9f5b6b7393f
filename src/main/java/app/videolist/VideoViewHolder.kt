/*
 * Wraps a video row view and exposes its ItemVideoBinding through a delegate property built from
 * that view.
 */
package app.videolist

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemVideoBinding
import adapter.BaseViewHolder

class VideoViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemVideoBinding by ViewHolderViewBindingProperty(view)
}
