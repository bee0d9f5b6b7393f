/*
 * Renders one purchasable package as a list row and routes taps to a caller-supplied buy callback.
 * The adapter framework creates a PackageViewHolder, then bindViewHolder pushes the package name,
 * formatted price and flags into its data binding and wires the click listeners. areItemsTheSame
 * and areContentsTheSame let list diffing match rows by package id and rebind them when the
 * package or its isCurrent flag changes.
 */
package app.purchase.items

import android.view.View
import app.purchase2.formatPackagePrice
import app.purchases.OfferDto
import logging.warn
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Package
import adapter.AdapterItem

class PackageItem(
        private val membershipPackage: Package,
        private val offer: OfferDto? = null,
        private val isCurrent: Boolean = false,
        private val canBuy: Boolean = false,
        private val onBuyClick: (Package, OfferDto?, Boolean) -> Unit,
) : AdapterItem<PackageViewHolder>() {

    override val layoutId: Int = R.layout.item_package

    override fun createViewHolder(itemView: View): PackageViewHolder {
        return PackageViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: PackageViewHolder) {
        try {
            val binding = viewHolder.itemBinding
            binding.message = membershipPackage.name
            // Price text comes from formatPackagePrice and is resolved against the row's
            // resources. Any exception from here on is caught below, so the assignments and
            // listener wiring after the failing line are skipped for that bind.
            binding.title = membershipPackage.formatPackagePrice().resolveToString(binding.root.resources)
            binding.isLoading = isCurrent
            binding.isEnabled = canBuy

            // Listeners are set only when buying is allowed. Otherwise any listeners from an
            // earlier bind of a recycled holder are cleared.
            if (canBuy) {
                // One lambda serves both the button and the whole row, and it passes isCurrent as
                // the third argument.
                val buyAction: (View) -> Unit =
                    { onBuyClick(membershipPackage, offer, isCurrent) }
                binding.actionButton.setOnClickListener(buyAction)
                binding.root.setOnClickListener(buyAction)

                // Disabled clickable when loading
                binding.actionButton.isClickable = !isCurrent
            } else {
                binding.actionButton.setOnClickListener(null)
                binding.root.setOnClickListener(null)
            }

        } catch (ex: Exception) {
            warn("PackageAdapterItem", "Error getting formatted price msg=${ex.message}")
        }
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return (newItem as? PackageItem)?.membershipPackage?.id == membershipPackage.id
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is PackageItem &&
                newItem.membershipPackage == membershipPackage &&
                newItem.isCurrent == isCurrent
    }

    companion object
}
