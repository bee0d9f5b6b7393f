/*
 * Shows a prompt row that runs a supplied callback when it is clicked. Binding registers the item
 * itself as the click handler, and any two instances compare equal, so the row is never rebound by
 * diffing.
 */
package app.home.items

import android.view.View
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class GuestRegisterPromptItem(
	private val clickAction: () -> Unit,
) : AdapterItem<GuestRegisterPromptViewHolder>(), View.OnClickListener {

	override val layoutId: Int = R.layout.item_guest_register_prompt

	override fun isContentSame(newItem: AdapterItem<*>): Boolean = isSameItem(newItem)

	override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is GuestRegisterPromptItem

	/**
	 * Ignores which view was clicked and just runs clickAction.
	 */
	override fun onClick(v: View?) = clickAction()

	override fun createViewHolder(view: View): GuestRegisterPromptViewHolder =
		GuestRegisterPromptViewHolder(view)

	override fun bindViewHolder(viewHolder: GuestRegisterPromptViewHolder) {
		viewHolder.itemBinding.run {
			setOnClick(this@GuestRegisterPromptItem)
		}
	}

}
