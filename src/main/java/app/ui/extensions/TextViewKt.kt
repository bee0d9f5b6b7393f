/*
 * Styles part of a TextView's text with spans and formats numbers and strings. The tint functions
 * get a builder from toSpannableBuilder, mark the first match and set the builder back as the
 * text.
 */
package app.ui.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.myperformanceiq.yogasix.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Only the first occurrence gets the spans, and they all cover the same range.
 */
fun SpannableStringBuilder.applySpansToSubstring(
	subString: String,
	vararg spans: Any
): SpannableStringBuilder =
	apply {
		// If the substring is absent, indexOf returns -1 and no span is set.
		val start = indexOf(subString)
		val end = start + subString.length
		if (start >= 0) spans.forEach { setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
	}

fun Char.digitValue(): Int {
    when {
        // '7' returns 7; any non-digit throws IllegalArgumentException.
        isDigit() -> return this - '0'
        else -> throw IllegalArgumentException("Out of range")
    }
}

fun TextView.toSpannableBuilder() =
	text.let { if (it is SpannableStringBuilder) it else SpannableStringBuilder(text) }

fun TextView.tintSubstring(
    textToTint: String,
    @ColorRes colorRes: Int = R.color.colorSecondary,
    underline: Boolean = false
) {
    val builder = this.toSpannableBuilder()
    val start = this.text.indexOf(textToTint)
    if (start < 0) return

    // The colour is resolved from colorRes on each draw, using the view's context.
    val colorSpan = object : CharacterStyle() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, colorRes)
            ds.isUnderlineText = underline
        }
    }

    // Inclusive flags let text inserted at either edge of the match take the tint too.
    builder.setSpan(colorSpan, start, start + textToTint.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    setText(builder)
}

fun Int.formatNumber(): String {
    // Always uses US grouping, so 1234567 becomes 1,234,567 whatever the device locale.
    return NumberFormat.getNumberInstance(Locale.US).format(this)
}

fun String.nullIfBlank(): String? {
    return if (this.isBlank()) null else this
}

/** Tints [textToTint] like the other form and, with [isBold], also sets it in bold. */
fun TextView.tintSubstring(textToTint: String, isBold: Boolean) {
    tintSubstring(textToTint)
    // Searched again because the first call may return early; the text content is the same either
    // way.
    val start = text.indexOf(textToTint)
    if (isBold && start >= 0) {
        val builder = toSpannableBuilder()
        builder.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, start + textToTint.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        setText(builder)
    }
}
