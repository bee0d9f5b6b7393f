/*
 * View holder for studio rows; it only exposes the ItemAuthenticatedStudioBinding for the inflated
 * view.
 */
package app.performance.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import adapter.BaseViewHolder
import com.cyvator.databinding.ItemAuthenticatedStudioBinding

internal class StudioViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding by ViewHolderViewBindingProperty<StudioViewHolder, ItemAuthenticatedStudioBinding>(view)
}
