/*
 * Holds a package row's view and exposes its ItemPackageBinding through
 * ViewHolderViewBindingProperty for PackageItem to fill in.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemPackageBinding
import adapter.BaseViewHolder

class PackageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding by ViewHolderViewBindingProperty<PackageViewHolder, ItemPackageBinding>(itemView)
}
