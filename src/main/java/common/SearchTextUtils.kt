/*
 * Decomposes the trimmed text to NFD and removes the nonspacing marks, so "Café " becomes "Cafe".
 * Case is left as it is.
 */
package common

import java.text.Normalizer

/**
 * Search text as the studio search compares it: trimmed, with accents dropped.
 */
object SearchTextUtils {
    private val MARKS = Regex("\\p{Mn}+")

    fun sanitize(text: String): String = MARKS.replace(Normalizer.normalize(text.trim(), Normalizer.Form.NFD), "")
}
