/*
 * Shows a promo code input row and turns its actions into (code, CouponAction) pairs sent to
 * applyPromoAction. Binding maps the PromoCodeState flags onto the data binding and schedules the
 * error message. It also wires the submit button, the remove icon and the keyboard Done action.
 * PromoCodeViewHolder clears the error and helper text set here whenever the input text changes.
 */
package app.purchase.items

import android.content.res.Resources
import android.view.View
import app.checkout.state.PromoCodeState
import app.purchase2.CouponAction
import android.view.inputmethod.EditorInfo
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.ItemPromoCodeBinding
import adapter.AdapterItem

class PromoCodeItem(
        private val promoCodeState: PromoCodeState,
        private val applyPromoAction: (Pair<String, CouponAction>) -> Unit,
) : AdapterItem<PromoCodeViewHolder>() {

    override val layoutId: Int = R.layout.item_promo_code

    override fun createViewHolder(itemView: View): PromoCodeViewHolder {
        return PromoCodeViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: PromoCodeViewHolder) {
        val binding = viewHolder.itemBinding
        binding.isValid = promoCodeState.isLoading
        binding.text = promoCodeState.promoCode
        binding.isLoadingState = !promoCodeState.isLoading && promoCodeState.isApplied && !promoCodeState.promoCode.isNullOrBlank()
        binding.isEnabled = !(promoCodeState.isLoading || binding.isLoading)

        val resources = binding.root.resources
        if (promoCodeState.error == null && promoCodeState.isApplied && !promoCodeState.promoCode.isNullOrBlank()) {
            binding.inputLayout.helperText = resources.getString(R.string.purchase_promo_code_applied)
        }

        // The error is written 50 ms after binding, so it lands after this bind returns. Any later
        // edit clears it again through the holder's text callback.
        binding.inputLayout.postDelayed({ showPromoError(binding, this, resources) }, 50)

        binding.submitButton.setOnClickListener { onApplyClick(this, binding, it) }
        binding.icon.setOnClickListener { onRemoveClick(this, it) }
        // Returns true only for the Done action, which consumes it and applies the current text,
        // or an empty string if the text is null. Other editor actions fall through to default
        // handling.
        binding.promoEditText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also {
                if (it) applyPromoAction(Pair(binding.text.orEmpty(), CouponAction.APPLY))
            }
        }
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is PromoCodeItem
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is PromoCodeItem && newItem.promoCodeState == promoCodeState
    }

    private fun showPromoError(binding: ItemPromoCodeBinding, item: PromoCodeItem, resources: Resources) {
        // A null error clears the field. Otherwise the message depends on isApplied: a failure
        // with no code applied shows the apply error, and one with a code applied shows the remove
        // error.
        binding.inputLayout.error = item.promoCodeState.error?.let {
            if (!item.promoCodeState.isApplied) resources.getString(R.string.purchase_promo_code_error)
            else resources.getString(R.string.purchase_promo_code_remove_error)
        }
    }

    private fun onApplyClick(item: PromoCodeItem, binding: ItemPromoCodeBinding, view: View) {
        item.applyPromoAction(Pair(binding.text.orEmpty(), CouponAction.APPLY))
    }

    private fun onRemoveClick(item: PromoCodeItem, view: View) {
        item.applyPromoAction(Pair("", CouponAction.REMOVE))
    }
}
