/*
 * View holder for button rows; it only exposes the ItemButtonBinding created for the inflated
 * view.
 */
package app.performance.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import adapter.BaseViewHolder
import com.cyvator.databinding.ItemButtonBinding

internal class ButtonViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding by ViewHolderViewBindingProperty<ButtonViewHolder, ItemButtonBinding>(view)
}
