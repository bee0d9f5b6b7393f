/*
 * A text view that can place a placeholder bar as a sibling in its parent ConstraintLayout and
 * switch between showing its text and showing that bar. Call addIndicatorView or setSize first,
 * while the label is attached and has an id. After that, setTextOrHide toggles between the two,
 * and both use INVISIBLE so the layout does not shift.
 */
package com.cyvator.xpass.common

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.myperformanceiq.yogasix.R

class CommonLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    var underlineView: View? = null
    private var indicatorView: View? = null

    fun setTextOrHide(isEmpty: Boolean, defaultText: CharSequence) {
        // When isEmpty is true, the bar appears and the label is hidden with its text cleared.
        // When it is false, the bar hides and defaultText is shown.
        indicatorView?.visibility = if (!isEmpty) View.INVISIBLE else View.VISIBLE
        visibility = if (!isEmpty) View.VISIBLE else View.INVISIBLE
        text = if (isEmpty) "" else defaultText
    }

    fun addIndicatorView(
        indicatorWidth: Int,
        height: Int,
        indicatorColorId: Int = R.color.xpass_grey,
        indicatorConstraintByLeft: Boolean = false,
    ) {
        // Only the first call creates the bar, so later size or colour arguments are ignored.
        if (indicatorView != null) return

        // The label's id is captured here because inside apply below, id would refer to the new
        // image view.
        val ownId = id

        indicatorView =
            CommonImageView(context).apply {
                layoutParams =
                    ConstraintLayout.LayoutParams(indicatorWidth, height).apply {
                        // With no left constraint the bar is pinned to the label's right edge.
                        // With both left and right constraints it is centred horizontally.
                        if (indicatorConstraintByLeft) leftToLeft = ownId
                        topToTop = ownId
                        bottomToBottom = ownId
                        rightToRight = ownId
                    }



                setColorRes(indicatorColorId)
                // Integer division is used, so a height of 15 gives 7.
                setCorners(height / 2)
            }

        // The cast throws if the label has not been added to a parent yet.
        val parent = parent as ViewGroup
        parent.addView(indicatorView)
        // The bar starts hidden until setTextOrHide asks for it.
        indicatorView?.visibility = View.INVISIBLE
    }

    /**
     * The size of the placeholder bar shown while the label has no text.
     */
    fun setSize(width: Int, height: Int, indicatorColorId: Int = R.color.xpass_grey) = addIndicatorView(width, height, indicatorColorId)

    fun setTextValue(value: Any) {
        // Any other type, including other CharSequence kinds, clears the text.
        when (value) {
            is String -> text = value

            is SpannableString -> text = value

            is SpannableStringBuilder -> text = value

            else -> text = ""
        }
    }

    fun setTextColorRes(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))

    fun setLabelText(value: String) {
        text = value
    }
}
