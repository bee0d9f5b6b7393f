package app.home.items

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import home.view.HomeScreenView
import adapter.AdapterItem

/**
 * Social links for one studio, bound through the home screen listener.
 */
class SocialLinksItem(
	private val studio: Studio,
	private val listener: HomeScreenView
) : AdapterItem<SocialLinksViewHolder>() {
	override val layoutId: Int = R.layout.item_home_opening_soon_social_links

	override fun createViewHolder(view: View): SocialLinksViewHolder {
		return SocialLinksViewHolder(view)
	}

	override fun bindViewHolder(viewHolder: SocialLinksViewHolder) {
		viewHolder.itemBinding
			.run {
				this.studio = this@SocialLinksItem.studio
				itemState = listener
			}
	}

	/**
	 * Two SocialLinksItem instances have the same content only when they hold the same studio,
	 * so a changed studio is rebound by diffing.
	 */
	override fun isContentSame(newItem: AdapterItem<*>): Boolean {
		return isSameItem(newItem) && (newItem as SocialLinksItem).studio == studio
	}

	override fun isSameItem(newItem: AdapterItem<*>): Boolean {
		return newItem is SocialLinksItem
	}
}
