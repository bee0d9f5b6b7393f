/*
 * parseNumber trims the text and drops any fraction, so " 12.9 " gives 12 and "-3.7" gives -3.
 */
package app.util

/**
 * Text helpers for form input.
 */
object StringUtils {
    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    /** The whole number typed in [value], or null when it holds none. */
    fun parseNumber(value: String?): Int? = value?.trim()?.toDoubleOrNull()?.toInt()
}
