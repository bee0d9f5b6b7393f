/*
 * Turns a tapped popup row into its item by using the row's position as an index into items.
 */
package app.ui.extensions

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow

/**
 * Hands the picked entry of [items] to [listener] and closes [popup], like a spinner selection.
 */
class SpinnerItemSelectedListener<T>(
    private val popup: ListPopupWindow,
    private val listener: (T) -> Unit,
    private val items: Array<T>,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // items must match the popup adapter's order. The listener runs before the popup is
        // dismissed.
        listener(items[position])
        popup.dismiss()
    }
}
