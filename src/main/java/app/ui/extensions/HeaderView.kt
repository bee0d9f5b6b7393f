/*
 * Set as a view's OnApplyWindowInsetsListener, it recomputes padding from the first padding it saw
 * every time insets are dispatched, so repeated dispatches never stack. The insets are returned
 * unconsumed, so children still receive them.
 */
package app.ui.extensions

import android.graphics.Rect
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets listener that pads its view by the system bars on the chosen sides (and, with
 * [ime], by the keyboard at the bottom), on top of the padding the view had at first.
 */
class HeaderView(
    private val top: Boolean,
    private val bottom: Boolean,
    private val left: Boolean,
    private val right: Boolean,
    private val ime: Boolean
) : View.OnApplyWindowInsetsListener {
    private var initialPadding: Rect? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // The padding is captured on the first call only; later calls add the insets to this saved
        // padding, not to the padding set last time.
        val padding = initialPadding
            ?: Rect(v.paddingLeft, v.paddingTop, v.paddingRight, v.paddingBottom).also { initialPadding = it }
        val compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
        val bars = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        val keyboard = if (ime) compat.getInsets(WindowInsetsCompat.Type.ime()).bottom else 0
        v.setPadding(
            padding.left + if (left) bars.left else 0,
            padding.top + if (top) bars.top else 0,
            padding.right + if (right) bars.right else 0,
            padding.bottom + maxOf(if (bottom) bars.bottom else 0, keyboard)
        )
        return insets
    }
}
