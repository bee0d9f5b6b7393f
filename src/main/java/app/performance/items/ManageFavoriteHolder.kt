/*
 * Holds a manage-favorite row and exposes its generated binding through a delegated property built
 * from the row view.
 */
package app.performance.items

import android.view.View
import adapter.BaseViewHolder
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemManageFavoriteBinding

class ManageFavoriteHolder(view: View) : BaseViewHolder(view) {

    val itemBinding by ViewHolderViewBindingProperty<ManageFavoriteHolder, ItemManageFavoriteBinding>(view)
}
