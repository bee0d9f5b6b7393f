/*
 * Holds a package section row's view and exposes its ItemPackageSectionBinding through
 * ViewHolderViewBindingProperty, which PackageSectionItem writes to when binding.
 */
package app.purchase.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemPackageSectionBinding
import adapter.BaseViewHolder

class PackageSectionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemBinding by ViewHolderViewBindingProperty<PackageSectionViewHolder, ItemPackageSectionBinding>(itemView)
}
