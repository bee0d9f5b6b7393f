/*
 * View holder for zone summary chart rows; it only exposes the binding created for the inflated
 * view.
 */
package app.performance.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import adapter.BaseViewHolder
import com.cyvator.databinding.ItemZoneSummaryChartBinding

class ZoneSummaryViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding by ViewHolderViewBindingProperty<ZoneSummaryViewHolder, ItemZoneSummaryChartBinding>(view)
}
