/*
 * View holder for the gift card row that clears the layout's error and helper text whenever the
 * input text changes.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import extensions.addTextChangedCallback
import com.cyvator.databinding.ItemGiftCardBinding
import adapter.BaseViewHolder

class GiftCardViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemGiftCardBinding by ViewHolderViewBindingProperty(view)

    /**
     * Registered once when the holder is built, so rebinding does not stack more callbacks.
     */
    init {
        itemBinding.apply {
            passwordInput.addTextChangedCallback { _, _ ->
                passwordLayout.setError(null)
                passwordLayout.setHelperText(null)
            }
        }}
}
