/*
 * Shows one active credits row that reports clicks with its credits id. The item acts as its own
 * click listener: binding hands it to the layout, and onClick forwards the stored id to the
 * callback.
 */
package app.home.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class ActiveCreditsItem(
	private val creditsId: Int, private val clickAction: (creditsId: Int) -> Unit,
) :
	AdapterItem<ActiveCreditsViewHolder>(),
	View.OnClickListener {

	override val layoutId: Int = R.layout.item_home_active_credits

	/**
	 * Content equals identity, so an item with an unchanged creditsId never triggers a content
	 * rebind.
	 */
	override fun isContentSame(newItem: AdapterItem<*>): Boolean = isSameItem(newItem)

	override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is ActiveCreditsItem && newItem.creditsId == creditsId


	/**
	 * The clicked view is ignored; for example, an item built with creditsId 3 always calls
	 * clickAction(3).
	 */
	override fun onClick(v: View?) = clickAction(creditsId)

	override fun createViewHolder(view: View): ActiveCreditsViewHolder = ActiveCreditsViewHolder(view)

	override fun bindViewHolder(viewHolder: ActiveCreditsViewHolder) {
		viewHolder.itemBinding.run {
			// The credits id is passed to the layout under the name position.
			position = creditsId
			clickListener = this@ActiveCreditsItem
		}
	}
}
