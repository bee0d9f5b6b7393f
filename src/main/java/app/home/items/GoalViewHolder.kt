package app.home.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import app.ui.binding2.DashboardBinding
import adapter.BaseViewHolder

class GoalViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * The binding is created lazily from the view passed to the holder.
     */
    val itemBinding: DashboardBinding by ViewHolderViewBindingProperty(view)
}
