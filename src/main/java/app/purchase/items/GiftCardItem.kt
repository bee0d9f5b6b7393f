/*
 * Adapter row for entering, applying and removing a gift card code, driven by a GiftCardState.
 * Binding pushes the state's loading, applied, code and error values into the generated binding
 * and its text layout. It wires the submit button, the keyboard done action and the logo to
 * applyGiftCardAction, which receives a code paired with APPLY or REMOVE. The error message is set
 * on a short delay after the rest of the bind.
 */
package app.purchase.items

import android.content.res.Resources
import android.view.View
import app.checkout.state.GiftCardState
import app.purchase2.CouponAction
import android.view.inputmethod.EditorInfo
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.ItemGiftCardBinding
import adapter.AdapterItem

class GiftCardItem(
    private val giftCardState: GiftCardState,
    private val applyGiftCardAction: (Pair<String, CouponAction>) -> Unit
) : AdapterItem<GiftCardViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_gift_card
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        // Contents are compared by GiftCardState equality, so any state change rebinds the row.
        return newItem is GiftCardItem && newItem.giftCardState == giftCardState
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        // Every GiftCardItem counts as the same row, so a new state updates it in place.
        return newItem is GiftCardItem
    }

    override fun createViewHolder(view: View): GiftCardViewHolder {
        return GiftCardViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: GiftCardViewHolder) {

        // Picks the error text from the state: a null error clears it; otherwise the apply error
        // shows while the card is not applied and the remove error once it is.
        val updateErrorState = { binding: ItemGiftCardBinding, resources: Resources ->
            binding.passwordLayout.setError(
                giftCardState.error?.let {
                    resources
                        .getString(
                            if (!giftCardState.isApplied) {
                                R.string.purchase_gift_card_error
                            } else {
                                R.string.purchase_gift_card_remove_error
                            }
                        )
                }
            )
        }

        // Sends the code read back from the binding, or an empty string if that is null, with
        // APPLY.
        val onApplyClicked = { binding: ItemGiftCardBinding, view: View ->
            applyGiftCardAction(
                (binding.getErrorText() ?: "") to CouponAction.APPLY
            )
        }

        // Removal sends an empty code, so the receiver acts on the REMOVE action alone.
        val onRemoveClicked = { view: View ->
            applyGiftCardAction("" to CouponAction.REMOVE)
        }

        viewHolder.itemBinding.apply {
            setEnabled(giftCardState.isLoading)
            setErrorText(giftCardState.giftCard)
            // Valid only when not loading, applied and holding non-blank code text; e.g. an
            // applied card whose code is "  " is not valid.
            setValid(
                !giftCardState.isLoading &&
                        giftCardState.isApplied &&
                        !giftCardState.giftCard.isNullOrBlank()
            )
            // Reads isValid() as set just above, so setValid must stay before this call; the
            // loading flag is true while the state loads or once the card is valid.
            setLoading(giftCardState.isLoading || isValid())
            val resources = root.resources
            // The applied helper text is set only when there is no error and a non-blank code is
            // applied; otherwise the helper is left as it was.
            if (giftCardState.error == null && giftCardState.isApplied && !giftCardState.giftCard
                    .isNullOrBlank()
            ) {
                passwordLayout.setHelperText(
                    resources
                        .getString(
                            R.string.purchase_gift_card_applied
                        )
                )
            }

            // Setting the error 50 ms later on the layout's queue places it after this bind's
            // other updates, including any text change that the holder's callback answers by
            // clearing errors.
            passwordLayout.postDelayed({ updateErrorState(this, resources) }, 50)
            submitButton.setOnClickListener {
                onApplyClicked(this, it)
            }
            logo.setOnClickListener(onRemoveClicked)
            // Returns true, consuming the event, only for the done action, which applies the
            // current code like the submit button does; other actions return false.
            passwordInput.setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_DONE).also {
                    if (it) applyGiftCardAction((getErrorText() ?: "") to CouponAction.APPLY)
                }
            }
        }
    }
}
