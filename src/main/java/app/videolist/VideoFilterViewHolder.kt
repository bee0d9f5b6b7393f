/*
 * Wraps a filter row view and exposes its ItemVideoFilterBinding through a delegate property built
 * from that view.
 */
package app.videolist

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemVideoFilterBinding
import adapter.BaseViewHolder

class VideoFilterViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemVideoFilterBinding by ViewHolderViewBindingProperty(view)
}
