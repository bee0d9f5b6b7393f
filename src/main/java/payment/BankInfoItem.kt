package payment

import android.view.View
import androidx.databinding.DataBindingUtil
import adapter.AdapterItem
import adapter.BaseViewHolder
import app.ui.binding2.CheckableItemBinding2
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
        viewHolder.itemView.setOnClickListener(View.OnClickListener { onBankingInfoCtaClicked() })
        // The row reads as the billing details' bank row: the account on file, or the prompt to add one.
        DataBindingUtil.bind<CheckableItemBinding2>(viewHolder.itemView)?.run {
            val context = root.context
            setLabel(context.getString(R.string.banking_title))
            setSubLabel(paymentSource?.accountNumber ?: context.getString(R.string.banking_subtitle))
            setHint(context.getString(if (paymentSource == null) R.string.add_payment_method else R.string.edit))
            setChecked(paymentSource?.isDefault == true)
            setEnabledState(true)
            setSelected(true)
            setSelectedIndex(R.string.banking_subtitle)
            setClickListener { onBankingInfoCtaClicked() }
            executePendingBindings()
        }
    }

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is BankInfoItem

    override fun isSameContent(newItem: AdapterItem<*>): Boolean =
        newItem is BankInfoItem && newItem.paymentSource == paymentSource
}
