/*
 * Sends a field's text to one listener on every edit, and again when the caller reports focus
 * loss. The current state decides which callback is used and how validity is judged, so changing
 * state affects the next report.
 */
package inputhandling

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import input.InputIdentifier

/**
 * Checks an input field's text against its [state] on each change and when the field loses focus,
 * and reports it to the listener.
 */
class InputViewHandler(editText: EditText, var state: InputIdentifier) {

    private var listener: InputViewListener? = null

    init {
        // Registered at construction, so edits made before setListener are dropped in report.
        editText.doAfterTextChanged { report(it?.toString().orEmpty()) }
    }

    fun setListener(listener: InputViewListener) {
        this.listener = listener
    }

    fun onFocusLost(text: String) = report(text)

    private fun report(text: String) {
        val listener = listener ?: return
        // A promo code only has to be non-empty; every other state is checked against its pattern.
        if (state == InputIdentifier.PROMO) listener.onPromoInputChanged(text, text.isNotEmpty(), state)
        else listener.onInputChanged(text, state.isValid(text), state)
    }
}
