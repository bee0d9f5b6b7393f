/*
 * bind fills a data-binding row through its setters from the nullable account: the label, the
 * account number or an add prompt, the hint, and the checked state. It also sets the enabled state
 * and the click, then applies all of them at once. sameImpl matches any BankingInfoItem, while
 * equalsImpl also compares the account and the state.
 */
package billinginfo

import adapter.AdapterItem
import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.CheckableItemBinding2
import com.cyvator.core.billing.detail.entities.BillingDetails
import com.myperformanceiq.yogasix.R

/**
 * The bank account row of the billing details: the account on file, or an invitation to add one.
 * [state] enables the row's action; [click] opens the bank account form.
 */
class BankingInfoItem(
    private val bankingDto: BillingDetails?,
    private val state: Boolean,
    private val click: () -> Unit
) : AdapterItem<BankingInfoItem.ViewHolder>() {

    override val layoutId: Int = R.layout.item_banking_info

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    override fun sameImpl(other: AdapterItem<*>): Boolean = other is BankingInfoItem

    /**
     * The click lambda is left out of this comparison, so a new lambda alone does not count as a
     * content change.
     */
    override fun equalsImpl(other: AdapterItem<*>): Boolean =
        other is BankingInfoItem && other.bankingDto == bankingDto && other.state == state

    override fun bind(viewHolder: ViewHolder) {
        val context = viewHolder.itemView.context
        viewHolder.binding.apply {
            setLabel(context.getString(R.string.banking_title))
            // The account number on file, or the prompt to add an account.
            setSubLabel(bankingDto?.accountNumber ?: context.getString(R.string.banking_subtitle))
            // Shows add_payment_method when no account is on file, and edit otherwise.
            setHint(context.getString(if (bankingDto == null) R.string.add_payment_method else R.string.edit))
            // A null account and an isDefault of false both leave the row unchecked.
            setChecked(bankingDto?.isDefault == true)
            setEnabledState(state)
            // The action button shows with the row; the third line is the account-type caption.
            setSelected(true)
            setSelectedIndex(R.string.banking_subtitle)
            setClickListener { click() }
            // Applies the variables set above now instead of at the next frame.
            executePendingBindings()
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: CheckableItemBinding2 by ViewHolderViewBindingProperty(view)
    }
}
