/*
 * Shows the opening-soon row, binding the home screen listener and a flag that controls
 * registration. All instances are the same row, and only a change in showRegister counts as new
 * content.
 */
package app.home.items

import android.view.View
import com.myperformanceiq.yogasix.R
import home.view.HomeScreenView
import adapter.AdapterItem

class HomeOpeningSoonItem(
	private val listener: HomeScreenView,
	private val showRegister: Boolean
) : AdapterItem<HomeOpeningSoonViewHolder>() {
	override val layoutId: Int = R.layout.item_home_opening_soon

	override fun createViewHolder(view: View): HomeOpeningSoonViewHolder {
		return HomeOpeningSoonViewHolder(view)
	}

	override fun bindViewHolder(viewHolder: HomeOpeningSoonViewHolder) {
		viewHolder.itemBinding.run {
			// The listener is bound under the name checkout, and showRegister is bound under the
			// name selected.
			checkout = listener
			selected = showRegister
		}
	}

	/**
	 * Content counts as unchanged while showRegister is the same, so a new showRegister value
	 * rebinds the button label.
	 */
	override fun isContentSame(newItem: AdapterItem<*>): Boolean {
		// The cast cannot fail because isSameItem has already confirmed the type.
		return isSameItem(newItem) && (newItem as HomeOpeningSoonItem).showRegister == showRegister
	}

	override fun isSameItem(newItem: AdapterItem<*>): Boolean {
		return newItem is HomeOpeningSoonItem
	}
}
