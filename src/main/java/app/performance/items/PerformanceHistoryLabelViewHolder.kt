/*
 * Holds a performance history label row's view and exposes its generated binding through a
 * ViewHolderViewBindingProperty delegate.
 */
package app.performance.items

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemPerformanceHistoryLabelBinding

class PerformanceHistoryLabelViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding: ItemPerformanceHistoryLabelBinding by ViewHolderViewBindingProperty(view)
}
