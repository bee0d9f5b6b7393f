/*
 * View holder for compact history rows; it only exposes the binding for the inflated view.
 */
package app.performance.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import adapter.BaseViewHolder
import com.cyvator.databinding.ItemPerformanceHistoryCompactBinding

class PerformanceHistoryCompactViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding by ViewHolderViewBindingProperty<PerformanceHistoryCompactViewHolder, ItemPerformanceHistoryCompactBinding>(view)
}
