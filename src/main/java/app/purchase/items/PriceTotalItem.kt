/*
 * Shows the total price row with a terms-acceptance checkbox and a tappable terms text. Binding
 * fills the data binding with the title, the price, the styled terms text and the checked and
 * enabled flags. It then attaches listeners that forward checkbox changes to acceptTermsAction and
 * taps on the terms view to viewTermsAction.
 */
package app.purchase.items

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CompoundButton
import app.ui.extensions.applySpansToSubstring
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class PriceTotalItem(
        private val title: String,
        private val price: String,
        private var isAccepted: Boolean,
        private val isEnabled: Boolean,
        private val acceptTermsAction: (Boolean) -> Unit,
        private val viewTermsAction: () -> Unit,
) : AdapterItem<PriceTotalViewHolder>() {

    override val layoutId: Int = R.layout.item_price_total

    override fun createViewHolder(itemView: View): PriceTotalViewHolder {
        return PriceTotalViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: PriceTotalViewHolder) {
        viewHolder.itemBinding.subtitle = title
        viewHolder.itemBinding.title = price
        viewHolder.itemBinding.summary = buildTermsText(viewHolder.itemView.resources)
        viewHolder.itemBinding.isChecked = isAccepted
        viewHolder.itemBinding.isEnabled = isEnabled
        viewHolder.itemBinding.checkBox.setOnCheckedChangeListener(::onCheckedChanged)
        viewHolder.itemBinding.subtitleView.setOnClickListener(::onViewTermsClick)
    }

    private fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        isAccepted = isChecked
        acceptTermsAction(isChecked)
    }

    private fun onViewTermsClick(view: View) {
        viewTermsAction()
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is PriceTotalItem && newItem.title == title
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        // Callbacks are compared by reference, because Kotlin function values have no structural
        // equality. Passing a different function instance therefore makes the contents differ and
        // forces a rebind.
        return newItem is PriceTotalItem && newItem.price == price && newItem.acceptTermsAction == acceptTermsAction
    }

    /**
     * Marks the highlight string within the full terms text with underline and bold spans through
     * applySpansToSubstring.
     */
    private fun buildTermsText(resources: Resources): CharSequence {
        val terms = resources.getString(R.string.purchase_terms_and_conditions)
        val highlightText = resources.getString(R.string.purchase_terms_highlight_text)
        return SpannableStringBuilder(terms)
                .applySpansToSubstring(highlightText, UnderlineSpan(), StyleSpan(Typeface.BOLD))
    }
}
