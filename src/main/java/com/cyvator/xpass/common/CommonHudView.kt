/*
 * A CommonView that inflates the HUD layout into itself and shows or hides the inner container.
 * The outer view's own visibility is left alone.
 */
package com.cyvator.xpass.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.HudBinding

class CommonHudView(context: Context, attrs: AttributeSet?) : CommonView(context, attrs) {
    /**
     * attachToRoot is true, so the inflated layout is added as children of this view.
     */
    private val binding: HudBinding = HudBinding.inflate(LayoutInflater.from(context), this, true)

    fun hide() {
        // GONE also releases the container's layout space, which INVISIBLE would keep.
        binding.hudContainer.visibility = View.GONE
    }

    fun show() {
        binding.hudContainer.visibility = View.VISIBLE
    }

    fun setVisible(isVisible: Boolean) {
        if (isVisible) {
            show()
        } else {
            hide()
        }
    }
}
