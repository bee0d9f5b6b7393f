/*
 * Holds the no-chart-data row and exposes its generated binding through a delegated property built
 * from the row view.
 */
package app.performance.items

import android.view.View
import adapter.BaseViewHolder
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemNoChartDataBinding

class NoChartDataHolder(view: View) : BaseViewHolder(view) {

    val itemBinding by ViewHolderViewBindingProperty<NoChartDataHolder, ItemNoChartDataBinding>(view)
}
