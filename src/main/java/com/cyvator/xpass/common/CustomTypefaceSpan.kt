/*
 * Span that applies a fixed Typeface when text is drawn and measured, faking any bold or italic
 * the prior typeface had but the new one lacks.
 */
package com.cyvator.xpass.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {
    private fun applyTypeface(paint: Paint, typeface: Typeface) {
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL

        // Old style bits the new typeface lacks, so old BOLD_ITALIC with new ITALIC leaves only
        // BOLD to fake.
        val fake = oldStyle and typeface.style.inv()

        if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fake and Typeface.ITALIC != 0) paint.textSkewX = -.25f

        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds, newType)
    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint, newType)
}
