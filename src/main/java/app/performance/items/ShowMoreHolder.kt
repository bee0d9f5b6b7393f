/*
 * Holds a show-more row and exposes its generated binding through a delegated property built from
 * the row view.
 */
package app.performance.items

import android.view.View
import adapter.BaseViewHolder
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemShowMoreBinding

class ShowMoreHolder(view: View) : BaseViewHolder(view) {

    val itemBinding by ViewHolderViewBindingProperty<ShowMoreHolder, ItemShowMoreBinding>(view)
}
