/*
 * Two listeners that make a ListPopupWindow behave like a spinner's dropdown: one opens it on a
 * tap, the other matches its width to the anchor view.
 */
package app.ui.extensions

import android.view.View
import androidx.appcompat.widget.ListPopupWindow

/**
 * Opens [popup] when its anchor is tapped, like a spinner.
 */
class SpinnerClickListener(private val popup: ListPopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) = popup.show()
}

/**
 * Sizes [popup] to [view]'s width once the view has been laid out, then stops listening.
 */
class ViewLayoutChangeListener(
    private val popup: ListPopupWindow,
    private val view: View
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        popup.width = view.measuredWidth
        // Because it removes itself after the first callback, later layout changes leave the popup
        // at the width measured then.
        view.removeOnLayoutChangeListener(this)
    }
}
