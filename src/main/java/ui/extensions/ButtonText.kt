/*
 * Sets the button's text to the given string, or to empty when clear is true.
 */
package ui.extensions

import android.widget.Button

fun Button.setButtonText(clear: Boolean, text: String) = if (clear) setText("") else setText(text)
