/*
 * View holder for account action rows; its binding is supplied lazily by
 * ViewHolderViewBindingProperty for this view.
 */
package app.performance.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import adapter.BaseViewHolder
import com.cyvator.databinding.ItemAccountActionBinding

internal class AccountActionViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding by ViewHolderViewBindingProperty<AccountActionViewHolder, ItemAccountActionBinding>(view)
}
