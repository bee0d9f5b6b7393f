/*
 * A RecyclerView that tracks its vertical scroll position by summing scroll deltas into offsetY.
 */
package com.cyvator.xpass.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CommonRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    var offsetY = 0
        private set

    var listener: ScrollListener? = null
        set(value) {
            offsetY = computeVerticalScrollOffset()
        }

    @Override
    override fun onScrolled(
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(dx, dy)
        // dy is positive when scrolling down, so scrolling 40 then -15 moves offsetY from 0 to 25.
        offsetY += dy
    }

    interface ScrollListener {
    }
}
