package app.utils

import java.util.Locale
import org.joda.time.DateTimeField

/**
 * Retrieves the localized text for a value of this field in the specified locale, optionally lowercased.
 *
 * @param key The field value to render as text.
 * @param locale The locale to use for retrieving the localized text. Defaults to `Locale.ENGLISH`.
 * @param lowercase If true, the localized text is converted to lowercase. Defaults to true.
 * @return The localized text for the field value.
 */
fun DateTimeField.getLocalizedText(
    key: Int,
    locale: Locale = Locale.ENGLISH,
    lowercase: Boolean = true,
): String {
    // Passing the same locale to lowercase keeps case rules consistent with the text, so
    // language-specific letters lowercase correctly.
    val dow = getAsText(key, locale)
    return if (lowercase) dow.lowercase(locale) else dow
}

/**
 * Unlike getLocalizedText, this returns the short text exactly as the field gives it, with no
 * lowercasing.
 */
fun DateTimeField.getShortLocalizedText(
    key: Int,
    locale: Locale = Locale.ENGLISH,
): String {
    val dow = getAsShortText(key, locale)
    return dow
}
