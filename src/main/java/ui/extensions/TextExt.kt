/*
 * Holds string case helpers and a builder that wraps a string in a SpannableString. The builder
 * first applies styles to the whole text, then applies highlight styles to each highlighted
 * substring. Each substring is found case-insensitively, searching forward from the end of the
 * previous match. Font spans go through loadTypeface, so a font that can't be resolved falls back
 * to the default typeface.
 */
package ui.extensions

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.text.style.UnderlineSpan
import androidx.annotation.FontRes
import app.model.Brand
import com.cyvator.xpass.common.CustomTypefaceSpan
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Uppercases only when Brand.brandObj("yogasix") resolves to one of the four listed entries; for
 * any other result the string is returned unchanged.
 */
fun String.upperCaseForBrand(): String {
    return when (Brand.brandObj("yogasix")) {
        Brand.AKT,
        Brand.CYCLEBAR,
        Brand.ROWHOUSE,
        Brand.STRETCHLAB -> upperCase()
        else -> this
    }
}

/**
 * Only the first character changes, and only if it is lowercase, so "hello" becomes "Hello",
 * "Hello" stays as it is, and "" returns "".
 */
fun String.capitalize(locale: Locale = Locale.getDefault()): String {
    val sb = StringBuilder()
    if (isNotEmpty()) {
        val c = get(0)
        val titlecase = if (Character.isLowerCase(c)) {
            c.titlecase(locale)
        } else {
            c.toString()
        }

        sb.append(titlecase).append(substring(1))
    }
    return sb.toString()
}

fun String.lowerCase(locale: Locale = Locale.getDefault()): String {
    return this.lowercase(locale)
}

fun String.upperCase(locale: Locale = Locale.getDefault()): String {
    return this.uppercase(locale)
}

fun Context.highlightText(
    fullString: String,
    highlightedStrings: List<String> = listOf(),
    color: Int? = null,
    highlightColor: Int? = null,
    @FontRes fontRes: Int? = null,
    @FontRes highlightFontRes: Int? = null,
    underline: Boolean = false,
    highlightUnderline: Boolean = false,
    textSize: Int? = null,
    highlightTextSize: Int? = null,
    alignment: Layout.Alignment? = null,
    mult: Float? = null,
    clickableSpans: List<ClickableSpan> = listOf()
): SpannableString {

    // Clickable spans pair with highlightedStrings by index, so both lists need equal length; an
    // empty span list skips this check.
    if (clickableSpans.isNotEmpty() && clickableSpans.count() != highlightedStrings.count()) {
        throw IllegalArgumentException("Invalid number of clickableSpans")
    }

    val spannableString = SpannableString(fullString)
    val fullLenght = spannableString.length

    // This runs after the count check, so mismatched spans still throw even when the text is
    // empty.
    if (fullString.isEmpty()) {
        return spannableString
    }

    //global span edits
    if (color != null) {
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            fullLenght,
            0
        )
    }

    if (fontRes != null) {
        val typeface = loadTypeface(fontRes)
        spannableString.setSpan(
            CustomTypefaceSpan("", typeface),
            0,
            fullLenght,
            0
        )
    }

    if (textSize != null) {
        spannableString.setSpan(
            AbsoluteSizeSpan(textSize, true),
            0,
            fullLenght,
            0
        )
    }

    if (underline) {
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            fullLenght,
            0
        )
    }

    if (alignment != null) {
        spannableString.setSpan(
            AlignmentSpan.Standard(alignment),
            0,
            fullLenght,
            0
        )
    }

    // Scales the line's ascent and descent by mult; for example, ascent -20, descent 5 and mult
    // 1.5 give descent round(7.5)=8 and ascent -30.
    if (mult != null) {
        spannableString.setSpan(
            LineHeightSpan { text, start, end, spanstartv, v, fm ->
                if (fm != null) {
                    val mDescent = fm.descent
                    val mReferencedHeight = mDescent - fm.ascent
                    // Skips metrics with no positive height, such as an empty font metrics object.
                    if (mReferencedHeight > 0) {
                        fm.descent = (mDescent * mult).roundToInt()
                        fm.ascent = (fm.ascent * mult).toInt()
                    }
                }
            },
            0,
            fullLenght,
            0
        )
    }

    //highlighted strings edits
    // each search starts after the previous match
    var searchFrom = 0
    for ((index, string) in highlightedStrings.withIndex()) {
        val clickableSpan = clickableSpans.getOrNull(index)

        // A blank entry is skipped but still uses up its index, so its clickable span is never
        // applied.
        if (string.isBlank()) {
            continue
        }

        val prefix = fullString.substring(searchFrom)

        // Matching runs on lowercased copies, and the resulting positions are then applied to the
        // original text.
        val prefixLower = prefix.lowerCase()
        val stringLower = string.lowerCase()

        val startPrevious = prefixLower.indexOf(stringLower)

        //if the string is not found, continue to the next
        if (startPrevious == -1) {
            continue
        }

        // For example, with "Tap Terms and Terms" and ["terms", "terms"], the first match gives
        // start 4 and end 9, and the second search, run on " and Terms", finds index 5, so start
        // is 14.
        val start = searchFrom + startPrevious

        var end = start + string.length
        // Keeps the span end inside the text.
        end = Math.min(end, fullString.length)

        if (highlightColor != null) {
            spannableString.setSpan(
                ForegroundColorSpan(highlightColor),
                start,
                end,
                0
            )
        }

        if (highlightFontRes != null) {
            val typeface = loadTypeface(highlightFontRes)
            spannableString.setSpan(
                CustomTypefaceSpan("", typeface),
                start,
                end,
                0
            )
        }

        if (highlightTextSize != null) {
            spannableString.setSpan(
                AbsoluteSizeSpan(highlightTextSize, true),
                start,
                end,
                0
            )
        }

        if (highlightUnderline) {
            spannableString.setSpan(
                UnderlineSpan(),
                start,
                end,
                0
            )
        }

        if (clickableSpan != null) {
            spannableString.setSpan(
                clickableSpan,
                start,
                end,
                0
            )
        }

        // Moving past the match lets a repeated entry style the next occurrence; overlapping
        // occurrences are never matched.
        searchFrom = start + string.length
    }

    return spannableString
}
