/*
 * bind runs the layout's pending bindings first, then writes the texts and the action button
 * directly from the nullable card. A null billing shows the add-card prompt with no expiry, no
 * footer and an add button. A card on file shows its number, expiry and type name, with an update
 * button.
 */
package billinginfo

import adapter.AdapterItem
import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.ActionTextsBinding
import com.cyvator.core.billing.detail.entities.BillingDetails
import com.myperformanceiq.yogasix.R

/**
 * The card row of the billing details: the card on file, or an invitation to add one. [state]
 * enables the row's action; [click] opens the card form.
 */
class PaymentInfoItem(
    private val billing: BillingDetails?,
    private val state: Boolean,
    private val click: () -> Unit
) : AdapterItem<PaymentInfoItem.ViewHolder>() {

    override val layoutId: Int = R.layout.item_payment_info

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    override fun sameImpl(other: AdapterItem<*>): Boolean = other is PaymentInfoItem

    /**
     * The click lambda is not compared, so only a changed card or state counts as new contents.
     */
    override fun equalsImpl(other: AdapterItem<*>): Boolean =
        other is PaymentInfoItem && other.billing == billing && other.state == state

    override fun bind(viewHolder: ViewHolder) {
        val context = viewHolder.itemView.context
        viewHolder.binding.apply {
            // The layout's own bindings run first, so the texts below are the ones that stay.
            executePendingBindings()
            titleText.text = context.getString(R.string.membership_payment_title)
            // The card on file with its expiry, or the prompt to add a card.
            subtitleText.text = billing?.cardNumber ?: context.getString(R.string.title_add_card_billing_details)
            detailText.text = billing?.expiry.orEmpty()
            // Null when there is no card or no card type, which clears the footer; otherwise the
            // type's name fills card_name_placeholder.
            footerText.text = billing?.cardType?.let { context.getString(R.string.card_name_placeholder, it.name) }
            actionButton.text = context.getString(if (billing == null) R.string.add_payment_method else R.string.update_card)
            actionButton.isEnabled = state
            // Replaced on each bind, so the current click lambda is the one called.
            actionButton.setOnClickListener { click() }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ActionTextsBinding by ViewHolderViewBindingProperty(view)
    }
}
