/*
 * Converts dp to pixels using the system density, rounding half up: 1.3 dp at density 2 gives 3.
 */
package com.cyvator.core

import android.content.res.Resources

class DimensionUtils {

    companion object {
        fun dpToPx(dp: Float): Int {
            return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }
    }
}
