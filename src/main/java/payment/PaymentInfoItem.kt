package payment

import android.view.View
import androidx.annotation.StringRes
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
        val onClick = onPaymentInfoCtaClicked?.let { action -> View.OnClickListener { action() } }
        viewHolder.itemView.findViewById<View>(R.id.add_payment_button)?.setOnClickListener(onClick)
        viewHolder.itemView.setOnClickListener(onClick)
    }

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is PaymentInfoItem

    override fun isSameContent(newItem: AdapterItem<*>): Boolean =
        newItem is PaymentInfoItem && newItem.paymentSource == paymentSource && newItem.titleRes == titleRes
}
