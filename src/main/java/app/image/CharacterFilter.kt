/*
 * Input filter that lets through only the characters in the given set and drops every other
 * character from each edit.
 */
package app.image

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

class CharacterFilter(private val acceptableChars: String) : InputFilter {
    private val allowedChars: Map<Char, Boolean> = acceptableChars.toCharArray()
            .associateWithTo(LinkedHashMap()) { true }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // A SpannableStringBuilder source is pruned in place and then returned.
        if (source is SpannableStringBuilder) {
            // Walks backwards so each deletion leaves the indices still to visit unchanged.
            for (i in end - 1 downTo start) {
                val subChar = source[i]
                if (allowedChars[subChar] != true) {
                    source.delete(i, i + 1)
                }
            }
            return source
        } else {
            // Other sources are copied into a new string that holds only the allowed characters;
            // an empty result drops the whole edit.
            val filtered = StringBuilder()

            for (i in start until end) {
                val subChar = source!![i]
                if (allowedChars[subChar] == true) {
                    filtered.append(subChar)
                }
            }

            return filtered.toString()
        }
    }
}
