package com.cyvator.logic.booking

import timber.log.Timber

// Logs the error with Timber
object ExceptionLogger : (Throwable) -> Unit {
    /**
     * Lets the object be passed wherever a (Throwable) -> Unit error handler is expected.
     */
    override fun invoke(error: Throwable) = logError(error)

    fun logError(e: Throwable) {
        Timber.e(e)
    }

}
