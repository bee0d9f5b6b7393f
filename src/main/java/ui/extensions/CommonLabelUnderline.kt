/*
 * Draws an underline below a CommonLabel by adding a one-dp-high CommonImageView to the label's
 * parent, with constraints that center it under the label. The view is stored in underlineView, so
 * showUnderline builds it only once and later calls just show it again, while hideUnderline sets
 * it to GONE without removing it.
 */
package ui.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel

fun CommonLabel.showUnderline(
    paddingDp: Int = 5,
    @ColorRes colorRes: Int = R.color.colorPrimary
) {
    // Once the underline exists, new padding or color arguments are ignored.
    val existing = underlineView
    if (existing != null) {
        existing.visibility = View.VISIBLE
        return
    }

    val parent = parent as ViewGroup
    // The width is the text width plus twice paddingDp, so the default 5 adds 10 pixels.
    val paddingPx = paddingDp * 2
    val width = measureTextWidth() + paddingPx
    val height = DimenUtils.dpToPx(1)

    val layoutParams = ConstraintLayout.LayoutParams(width, height).apply {
        startToStart = this@showUnderline.id
        endToEnd = this@showUnderline.id
        topToBottom = this@showUnderline.id
    }

    underlineView = CommonImageView(context).apply {
        this.layoutParams = layoutParams
        setColorResource(colorRes)
    }

    parent.addView(underlineView)
}

fun CommonLabel.hideUnderline() {
    underlineView?.visibility = View.GONE
}

fun CommonLabel.measureTextWidth(): Int {
    val bounds = Rect()
    // Only the glyph bounds of the current text are measured, so label padding is not included.
    paint.getTextBounds(text.toString().toCharArray(), 0, text.length, bounds)
    return bounds.width()
}
