/*
 * Gives HomeBookingItem typed access to the home classes layout through a binding delegate on the
 * holder's view.
 */
package app.home.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemHomeClassesBinding

class ClassViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemHomeClassesBinding by ViewHolderViewBindingProperty(view)
}
