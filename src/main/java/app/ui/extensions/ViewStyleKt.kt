/*
 * Reads a style resource through AttrIds styleables and copies its values onto buttons and cards;
 * each TypedArray is recycled only after its last read.
 */
package app.ui.extensions

import android.widget.Button
import androidx.annotation.StyleRes
import app.attrs.AttrIds
import app.weekpicker.ButtonStyles
import app.weekpicker.ThemedButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

// The numeric arguments are attribute indices within the obtained styleable.
fun Button.applyButtonStyle(@StyleRes style: Int) {
	context.obtainStyledAttributes(style, AttrIds.XpoButton).run {
		// Index 1 is the background tint and 0 the text colour; stroke width 4, stroke colour 3
		// and ripple 2 apply only to MaterialButton.
		backgroundTintList = getColorStateList(1)
		setTextColor(getColorStateList(0))
		(this@applyButtonStyle as? MaterialButton)?.let { materialButton ->
			materialButton.strokeWidth =
					getDimension(4, 0f).toInt()
			materialButton.strokeColor = getColorStateList(3)
			materialButton.rippleColor = getColorStateList(2)
		}
		recycle()
	}
}

fun MaterialCardView.applyCardStyle(@StyleRes style: Int) {
    context.obtainStyledAttributes(style, AttrIds.XpoCard).run {
        setCardBackgroundColor(getColorStateList(0))
        // getDimension returns pixels as a float, strokeWidth truncates it, and missing values
        // fall back to 0.
        cardElevation = getDimension(2, 0f)
        radius = getDimension(1, 0f)
        strokeWidth = getDimension(4, 0f).toInt()
        strokeColor = getColor(3, 0)
        recycle()
    }
}

internal fun ThemedButton.applyThemedButtonStyle(@StyleRes style: Int) {
	context.obtainStyledAttributes(style, AttrIds.MaterialButton).run {
		// A null result leaves the configuration unchanged; text colour then comes from a second
		// pass over the same style.
		ButtonStyles.fromAttributes(context, this)?.let { setConfiguration(it) }
		recycle()
	}
	context.obtainStyledAttributes(style, AttrIds.XpoButton).run {
		setTextColor(getColorStateList(0))
		recycle()
	}
}
