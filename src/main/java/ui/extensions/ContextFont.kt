/*
 * Turns a font resource id into a Typeface, falling back to Typeface.DEFAULT when the lookup
 * returns null or throws; failures are logged.
 */
package ui.extensions

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import logging.warnWithCause

fun Context.loadTypeface(fontId: Int): Typeface {
    return try {
        ResourcesCompat.getFont(this, fontId) ?: Typeface.DEFAULT
    } catch (e: Exception) {
        warnWithCause("Context.getTypeFaceSafely", e, "couldn't parse font with id $fontId")
        Typeface.DEFAULT
    }
}
