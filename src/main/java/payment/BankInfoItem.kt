/*
 * A checkout row that binds the billing details bank row onto its own view and adds its own click
 * handler.
 */
package payment

import android.view.View
import adapter.AdapterItem
import adapter.BaseViewHolder
import billinginfo.BankingInfoItem
import com.cyvator.core.billing.detail.entities.BillingDetails
import com.myperformanceiq.yogasix.R

/**
 * Bank account (ACH) payment row of the checkout screen; tapping it runs onBankingInfoCtaClicked,
 * which opens the bank account form.
 */
class BankInfoItem(
    private val paymentSource: BillingDetails?,
    private val onBankingInfoCtaClicked: () -> Unit
) : AdapterItem<BaseViewHolder>(R.layout.item_banking_info) {

    override fun bind(viewHolder: BaseViewHolder) {
        // The row's listener is set first. Then, on every bind, a new BankingInfoItem and
        // ViewHolder wrap this same view and bind it, and that row gets the same callback.
        viewHolder.itemView.setOnClickListener(View.OnClickListener { onBankingInfoCtaClicked() })
        // The row reads as the billing details' bank row: the account on file, or the prompt to add one.
        BankingInfoItem(paymentSource, true, onBankingInfoCtaClicked).bind(BankingInfoItem.ViewHolder(viewHolder.itemView))
    }

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is BankInfoItem

    /**
     * Any two bank rows are the same item. Their content differs only when the payment sources
     * differ by equals; the callback is not compared.
     */
    override fun isSameContent(newItem: AdapterItem<*>): Boolean =
        newItem is BankInfoItem && newItem.paymentSource == paymentSource
}
