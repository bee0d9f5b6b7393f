/*
 * Hides the soft keyboard for this text field by clearing its focus, then asking the input method
 * service to close the keyboard.
 */
package ui.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText

fun TextInputEditText.hideKeyboard(){
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
}
