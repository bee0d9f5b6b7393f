package com.cyvator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.myperformanceiq.yogasix.R

/**
 * Input row of the profile forms: the field's views go in front, followed by a side button that
 * shows a short text (for example a unit) and a tooltip button that callers hook a tooltip to.
 */
class XpoInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val sideButton: TextView = TextView(context).apply { visibility = View.GONE }

    val toolTipButton: ImageButton = ImageButton(context).apply {
        setImageResource(R.drawable.ic_info)
        background = null
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(sideButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(toolTipButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    // Inflated children go before the side and tooltip buttons.
    override fun addView(child: View, index: Int, params: android.view.ViewGroup.LayoutParams) {
        val i = if (index < 0 && child !== sideButton && child !== toolTipButton) {
            indexOfChild(sideButton).takeIf { it >= 0 } ?: -1
        } else index
        super.addView(child, i, params)
    }

    /** Shows [text] on the side button; an empty or null text hides it. */
    fun setSideButtonText(text: CharSequence?) {
        sideButton.text = text
        sideButton.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
