/*
 * Binds one studio's about section in the home list. Each item owns a StudioViewModel, and binding
 * fills it with the studio, the expanded flag and the details flag. Diffing treats any two
 * instances as the same row, and redraws the row when the studio or the expanded flag differs.
 */
package app.home.items

import android.view.View
import app.viewmodel2.StudioViewModel
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import home.view.HomeScreenView
import adapter.AdapterItem

class AboutStudioItem(
	private val data: Studio,
	private val expanded: Boolean,
	private val listener: HomeScreenView,
	private val showDetails: Boolean
) : AdapterItem<AboutStudioViewHolder>() {
	override val layoutId: Int = R.layout.item_home_about_studio

	/**
	 * Created once per item, so every bind of this item writes into the same holder.
	 */
	private val stateHolder: StudioViewModel = StudioViewModel()

	override fun isContentSame(newItem: AdapterItem<*>): Boolean {
		if (newItem is AboutStudioItem) {
			// Content equality relies on Studio's equals for the data comparison.
			return newItem.data == data && newItem.expanded == expanded
		}
		return false
	}

	/**
	 * Identity is by type alone, so a list holding two of these rows cannot tell them apart.
	 */
	override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is AboutStudioItem

	override fun createViewHolder(view: View): AboutStudioViewHolder {
		return AboutStudioViewHolder(view)
	}

	override fun bindViewHolder(viewHolder: AboutStudioViewHolder) {
		viewHolder.itemBinding.run {
			// The binding gets the listener and the holder before the holder's fields are written
			// below.
			pageInfo = listener
			slide = stateHolder
		}

		stateHolder.run {
			studio = data
			isEnabled = expanded
			showDetail = showDetails
		}
	}
}
