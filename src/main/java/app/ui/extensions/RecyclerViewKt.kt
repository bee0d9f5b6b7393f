/*
 * Wraps RecyclerView listener setup in lambdas and adds small setup helpers; each call adds a new
 * listener, so repeated calls stack instead of replacing.
 */
package app.ui.extensions

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setScrollListener(
	onScrolled: ((recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit)? = null,
	onScrollStateChanged: ((recyclerView: RecyclerView, newState: Int) -> Unit)? = null
) {
	addOnScrollListener(object : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			onScrolled?.invoke(recyclerView, dx, dy)
		}

		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			onScrollStateChanged?.invoke(recyclerView, newState)
		}
	})
}

/**
 * Changes only a DefaultItemAnimator; any other animator, or none, makes this a no-op.
 */
fun RecyclerView.disableChangeAnimations() {
    (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
}

fun RecyclerView.addDecorationIfAbsent(decoration: RecyclerView.ItemDecoration) {
    // Checks the count, not this decoration, so any existing decoration blocks the add.
    if (itemDecorationCount == 0) addItemDecoration(decoration)
}
