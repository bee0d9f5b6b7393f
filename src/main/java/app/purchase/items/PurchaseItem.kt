/*
 * Shows one Purchase as a list row: bindViewHolder fills the row's binding with the package name,
 * a price line for recurring purchases, and a credits or unlimited subtitle. It also wires the
 * toggle button to the action passed in. The two comparison methods tell a list whether a row is
 * the same purchase and whether its data changed.
 */
package app.purchase.items

import android.view.View
import adapter.AdapterItem
import app.purchase2.formatPurchasePrice
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Purchase

class PurchaseItem(
        private val purchase: Purchase,
        private val displayDetailsAction: (Purchase) -> Unit)
    : AdapterItem<PurchaseViewHolder>() {

    override val layoutId: Int = R.layout.item_purchase

    /**
     * Content counts as the same only when the whole purchase is equal; identity below needs only
     * a matching id.
     */
    override fun isContentSame(newItem: AdapterItem<*>) = newItem is PurchaseItem &&
            newItem.purchase == purchase

    override fun isSameItem(newItem: AdapterItem<*>) = newItem is PurchaseItem &&
            newItem.purchase.id == purchase.id

    override fun createViewHolder(view: View) = PurchaseViewHolder(view)

    override fun bindViewHolder(viewHolder: PurchaseViewHolder) {
        val binding = viewHolder.itemBinding

        binding.amount = purchase.purchasedPackage.name
        binding.expanded = purchase.isRecurring
        if (binding.expanded) binding.details = purchase.formatPurchasePrice().resolveToString(binding.root.resources)

        binding.subtitle =
            if (purchase.purchasedPackage.isUnlimited) binding.root.resources.getString(R.string.unlimited)
            else purchase.creditCountRemaining.let { count ->
                binding.root.resources.getQuantityString(
                        R.plurals.packages_credits_left,
                        count,
                        count)
            }

        binding.toggleButton.setOnClickListener { displayDetailsAction.invoke(purchase) }
    }
}
