/*
 * Click listener that runs the action at once, then ignores clicks until a coroutine in the given
 * scope re-enables it after delayMillis; if the scope is cancelled during the delay, it stays
 * disabled.
 */
package app.ui

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommonActionListener(private val delayMillis: Long, private val scope: CoroutineScope, private val action: (View) -> Unit) : View.OnClickListener {
    private var enabled = true

    override fun onClick(v: View) {
        if (enabled) {
            action(v)
            scope.launch {
                enabled = false
                delay(delayMillis)
                enabled = true
            }
        }
    }
}
