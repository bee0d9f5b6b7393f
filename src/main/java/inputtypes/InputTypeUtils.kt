/*
 * Maps the keyboard keys of InputIdentifier to Android InputType flags, where "date" combines the
 * datetime class with the date variation.
 */
package inputtypes

import android.text.InputType

/**
 * Keyboard types by the keys InputIdentifier uses; an unknown key gives plain text.
 */
object InputTypeUtils {
    /**
     * Keys must match exactly; "text" falls to the else branch.
     */
    fun toInputType(key: String): Int = when (key) {
        "number" -> InputType.TYPE_CLASS_NUMBER
        "date" -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
        "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        else -> InputType.TYPE_CLASS_TEXT
    }
}
