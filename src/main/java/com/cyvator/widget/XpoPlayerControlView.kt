package com.cyvator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.ui.PlayerControlView
import com.myperformanceiq.yogasix.R

/**
 * The video player's control bar (layout_player_controller) with a close button; while the video
 * loads, its play and pause buttons are dimmed and do not respond.
 */
class XpoPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PlayerControlView(context, attrs) {

    val closeButton: View
        get() = findViewById(R.id.close_button)

    fun setLoading(loading: Boolean) {
        for (id in intArrayOf(R.id.exo_play, R.id.exo_pause)) {
            findViewById<View>(id)?.run {
                isEnabled = !loading
                alpha = if (loading) 0.5f else 1f
            }
        }
    }
}
