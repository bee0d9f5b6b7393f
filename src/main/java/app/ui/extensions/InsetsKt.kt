/*
 * Installs a HeaderView insets listener, then requests an insets pass so it runs.
 */
package app.ui.extensions

import android.view.View

fun View.applyWindowInsets(top: Boolean, bottom: Boolean, left: Boolean, right: Boolean, ime: Boolean) {
	setOnApplyWindowInsetsListener(HeaderView(top, bottom, left, right, ime))
	requestApplyInsets()
}
