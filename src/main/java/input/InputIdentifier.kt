/*
 * Each field kind pairs a hint, a keyboard key and a pattern. isValid trims the text and then
 * needs the whole pattern to match. The enum's order matters, because the layout attribute picks a
 * constant by position.
 */
package input

import androidx.annotation.StringRes
import com.myperformanceiq.yogasix.R

/**
 * What an xpass input field holds: its hint, its keyboard ([inputTypeKey], see InputTypeUtils) and
 * the pattern a valid entry matches. The order is the one the layout attribute xpassInputState uses.
 */
enum class InputIdentifier(@StringRes val hintRes: Int, val inputTypeKey: String, private val pattern: Regex) {
    /**
     * Only digits and spaces, 12 to 23 characters long, so four groups of four digits with spaces
     * between them pass.
     */
    CARD_NUMBER(R.string.card_number_hint, "number", Regex("[0-9 ]{12,23}")),
    /**
     * A month from 1 to 12 with an optional leading zero, an optional slash, then two year digits:
     * 1/25, 0125 and 12/25 pass, but 13/25 fails.
     */
    EXPIRATION(R.string.card_expiry_hint, "date", Regex("(0?[1-9]|1[0-2])/?[0-9]{2}")),
    CVC(R.string.card_ccv_hint, "number", Regex("[0-9]{3,4}")),
    ZIP(R.string.zip_code_hint, "number", Regex("[0-9]{5}")),
    EMAIL(R.string.email_hint, "email", Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")),
    /**
     * Any code of 4 to 8 digits passes.
     */
    CODE(R.string.code_hint, "number", Regex("[0-9]{4,8}")),
    PROMO(R.string.promo_code, "text", Regex(".+"));

    /**
     * The text is trimmed before matching and the whole string must match, so outer spaces are
     * ignored but any other extra character fails.
     */
    fun isValid(text: String): Boolean = pattern.matches(text.trim())
}
