/*
 * Adds a tab selection listener that passes each event to an optional lambda; a null lambda
 * ignores its event, and each call adds another listener.
 */
package app.ui.extensions

import com.google.android.material.tabs.TabLayout

fun TabLayout.setTabSelectionListeners(
	onSelected: ((TabLayout.Tab) -> Unit)? = null,
	onUnselected: ((TabLayout.Tab) -> Unit)? = null,
	onReselected: ((TabLayout.Tab) -> Unit)? = null
) {
	addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
		override fun onTabSelected(tab: TabLayout.Tab) {
			onSelected?.invoke(tab)
		}

		override fun onTabUnselected(tab: TabLayout.Tab) {
			onUnselected?.invoke(tab)
		}

		override fun onTabReselected(tab: TabLayout.Tab) {
			onReselected?.invoke(tab)
		}

	})
}
