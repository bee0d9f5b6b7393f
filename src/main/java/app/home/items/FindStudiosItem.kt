/*
 * Shows a find-studios row whose click calls showError on the home screen listener. The item
 * registers itself with the binding as the click listener, and diffing treats every instance as
 * identical in both identity and content.
 */
package app.home.items

import android.view.View
import com.myperformanceiq.yogasix.R
import home.view.HomeScreenView
import adapter.AdapterItem

class FindStudiosItem(
	private val listener: HomeScreenView
) : AdapterItem<FindStudiosViewHolder>(), View.OnClickListener {

	override val layoutId: Int = R.layout.item_find_studios

	override fun isSameItem(newItem: AdapterItem<*>): Boolean {
		return newItem is FindStudiosItem
	}

	override fun isContentSame(newItem: AdapterItem<*>): Boolean {
		return isSameItem(newItem)
	}

	override fun createViewHolder(view: View): FindStudiosViewHolder {
		return FindStudiosViewHolder(view)
	}

	override fun bindViewHolder(viewHolder: FindStudiosViewHolder) {
		viewHolder.itemBinding
			.run {
				clickListener = this@FindStudiosItem
			}
	}

	override fun onClick(v: View?) {
		// The clicked view is not used; every click goes to the same listener call.
		listener.showError()
	}
}
