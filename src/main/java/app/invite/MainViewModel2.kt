package app.invite

import com.myperformanceiq.yogasix.R
import app.ui.LiveEvent
import base.BaseViewModel2

class MainViewModel2 : BaseViewModel2() {

    val startEvent = LiveEvent<Void>()

    /**
     * Carries the string resource id of the title.
     */
    val titleEvent = LiveEvent<Int>()

    val retryEvent = LiveEvent<Void>()

    val dismissEvent = LiveEvent<Void>()

    /**
     * Emits the app name as the title.
     */
    fun emitTitle() {
        titleEvent.send(R.string.app_name)
    }

    fun emitStart() {
        startEvent.call()
    }

    fun emitRetry() {
        retryEvent.call()
    }

    /**
     * This fires the same retry event as emitRetry.
     */
    fun retry() {
        retryEvent.call()
    }

    /**
     * Fires the dismiss event only when [shouldDismiss] is true.
     */
    fun emitDismiss(shouldDismiss: Boolean) {
        // When false, nothing is sent, so observers see no event.
        if (shouldDismiss) {
            dismissEvent.call()
        }
    }
}
