/*
 * Binds a card payment row in two steps. It first attaches the optional callback to both the add
 * button and the whole row, then fills the texts through the layout's data binding. The texts
 * depend only on whether a payment source is present and on its card number, expiry and card type.
 */
package payment

import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ActionTextsBinding
import adapter.AdapterItem
import adapter.BaseViewHolder
import com.cyvator.core.billing.detail.entities.BillingDetails
import com.myperformanceiq.yogasix.R

/**
 * Card payment row of the checkout and membership screens. With no payment source on file, the
 * row's add button (and the row itself) runs onPaymentInfoCtaClicked, which opens the card form.
 */
class PaymentInfoItem(
    private val paymentSource: BillingDetails?,
    @StringRes private val titleRes: Int = R.string.membership_payment_title,
    private val onPaymentInfoCtaClicked: (() -> Unit)? = null
) : AdapterItem<BaseViewHolder>(R.layout.item_payment_info) {

    override fun bind(viewHolder: BaseViewHolder) {
        // Null when no callback was given; setting a null listener then removes any listener the
        // view had before.
        val onClick = onPaymentInfoCtaClicked?.let { action -> View.OnClickListener { action() } }
        // The safe call lets a layout without add_payment_button still bind the rest of the row.
        viewHolder.itemView.findViewById<View>(R.id.add_payment_button)?.setOnClickListener(onClick)
        viewHolder.itemView.setOnClickListener(onClick)
        // The row's texts: the title, the card on file with its expiry, or the prompt to add a card.
        DataBindingUtil.bind<ActionTextsBinding>(viewHolder.itemView)?.run {
            // The layout's own bindings run first, so the texts below are the ones that stay.
            executePendingBindings()
            val context = root.context
            titleText.text = context.getString(titleRes)
            // With no source: the subtitle prompts to add a card, the detail and footer are blank,
            // and the button reads add_payment_method. With a source: the card number, the expiry
            // (blank when null), the card type in the placeholder, and update_card.
            subtitleText.text = paymentSource?.cardNumber ?: context.getString(R.string.title_add_card_billing_details)
            detailText.text = paymentSource?.expiry.orEmpty()
            // Null when the source or its card type is missing, which leaves the footer blank.
            footerText.text = paymentSource?.cardType?.let { context.getString(R.string.card_name_placeholder, it.name) }
            actionButton.text = context.getString(if (paymentSource == null) R.string.add_payment_method else R.string.update_card)
        }
    }

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is PaymentInfoItem

    /**
     * The content is the same only when the payment sources are equal by equals and the title
     * resource matches; the callback is not compared.
     */
    override fun isSameContent(newItem: AdapterItem<*>): Boolean =
        newItem is PaymentInfoItem && newItem.paymentSource == paymentSource && newItem.titleRes == titleRes
}
