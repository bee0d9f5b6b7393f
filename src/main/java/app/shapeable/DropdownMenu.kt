/*
 * Makes a text field act as a picker that takes no typing; each tap builds a fresh popup from the
 * array's current contents.
 */
package app.shapeable

import android.widget.EditText
import android.widget.PopupMenu

/**
 * Turns a text field into a dropdown: a tap lists [options] by their text, and the one picked is
 * written into the field and handed to [onSelected].
 */
fun <T> EditText.setupMenu(options: Array<T>, onSelected: (T) -> Unit) {
    isFocusable = false
    isLongClickable = false
    setOnClickListener {
        val popup = PopupMenu(context, this)
        // Item ids and order are the indices, so options[item.itemId] finds the pick even when two
        // labels read the same.
        options.forEachIndexed { index, option -> popup.menu.add(0, index, index, option.toString()) }
        popup.setOnMenuItemClickListener { item ->
            val option = options[item.itemId]
            setText(option.toString())
            onSelected(option)
            true
        }
        popup.show()
    }
}
