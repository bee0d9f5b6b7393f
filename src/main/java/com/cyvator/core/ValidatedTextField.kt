/*
 * Holds one observable form field for data binding: its text, error message, enabled state and
 * hint. Each text assignment notifies the binding, re-runs the validation rule, sets or clears the
 * error, and then calls the optional callback. The three secondary constructors pass their first
 * argument, a title id, as minLength and store their hint id in hint.
 */
package com.cyvator.core

import android.content.res.Resources
import android.text.InputType
import androidx.databinding.BaseObservable
import com.cyvator.BR
import app.image.ValidationRule

class ValidatedTextField(
    val minLength: Int,
    val inputType: Int,
    val validationRule: ValidationRule,
    val minimumCount: Int = 1,
    private val validationCallback: (() -> Unit)? = null,
    val maxLength: Int = Int.MAX_VALUE,
    private val resources: Resources? = null
) : BaseObservable() {
    /** The form screens' form: title and hint string ids, the rule, and a callback on each text change. */
    constructor(
        titleRes: Int,
        hintRes: Int,
        validator: ValidationRule,
        onTextChanged: () -> Unit,
        maxLength: Int = Int.MAX_VALUE,
        capitalization: Int = InputType.TYPE_CLASS_TEXT,
        resources: Resources? = null
    ) : this(titleRes, capitalization, validator, 1, onTextChanged, maxLength, resources) {
        // Runs after the primary constructor; a field built through the primary constructor
        // directly keeps hint 0.
        hint = hintRes
    }

    constructor(title: Int, hint: Int, validator: ValidationRule, onChanged: () -> Unit, inputType: Int = InputType.TYPE_CLASS_TEXT) :
        this(minLength = title, inputType = inputType, validationRule = validator, validationCallback = onChanged) {
        this.hint = hint
    }

    constructor(titleRes: Int, hintRes: Int, validator: ValidationRule, inputType: Int, validationChange: () -> Unit) :
        this(minLength = titleRes, inputType = inputType, validationRule = validator, validationCallback = validationChange) {
        hint = hintRes
    }

    /** The hint's string id (0 for none). */
    var hint: Int = 0
        private set

    /**
     * Read-only view of errorMessage.
     */
    val error: String? get() = errorMessage

    var enabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
        }
    var errorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }

    var text: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.text)
            // Empty text never shows an error even when the rule rejects it, so an unfilled field
            // displays nothing; isValid below still returns the rule's verdict for it.
            if (!validationRule.isValid(text) && text.isNotEmpty()) {
                // Without resources, invalid text leaves the previous errorMessage unchanged
                // instead of setting a new one.
                resources?.let { errorMessage = validationRule.errorMessage.resolveToString(it) }
            } else {
                errorMessage = null
            }

            // Runs after the error is updated, so the callback sees the new errorMessage.
            validationCallback?.invoke()
        }

    /**
     * Unlike the text setter, this also judges empty text by the rule.
     */
    fun isValid() = validationRule.isValid(text)
}
