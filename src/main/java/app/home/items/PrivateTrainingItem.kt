/*
 * Shows a fixed private training row from its layout alone. Diffing treats all instances as one
 * unchanged row.
 */
package app.home.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class PrivateTrainingItem() : AdapterItem<PrivateTrainingViewHolder>() {

	override val layoutId: Int = R.layout.item_home_private_training

	override fun isContentSame(newItem: AdapterItem<*>): Boolean = isSameItem(newItem)


	override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is PrivateTrainingItem


	override fun createViewHolder(view: View): PrivateTrainingViewHolder {
		return PrivateTrainingViewHolder(view)
	}

	/**
	 * The layout needs no data, so binding does nothing.
	 */
	override fun bindViewHolder(viewHolder: PrivateTrainingViewHolder) {

	}
}
