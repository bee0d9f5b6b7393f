/*
 * Wraps an existing uncaught-exception handler. Failures that look like an undeliverable broadcast
 * are logged as a warning and swallowed. Every other exception is logged as an error and passed on
 * to the wrapped handler.
 */
package com.cyvator.core

import ui.extensions.lowerCase
import logging.error
import logging.warn

class CustomUncaughtExceptionHandler(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler) :
    Thread.UncaughtExceptionHandler {

    private val defaultHandler: Thread.UncaughtExceptionHandler = uncaughtExceptionHandler
    private val TAG = "CustomUncaughtExceptionHandler"


    private fun isBroadcastDeliveryException(e: Throwable): Boolean {
        val eMsg: String = e.message ?: ""
        val name = e.javaClass.simpleName.lowerCase()
        // Matches on either the message text, case-sensitively, or the lowercased simple class
        // name, so a CannotDeliverBroadcastException with a null message still matches.
        return (eMsg.length > 0 && eMsg.contains("can't deliver broadcast")) ||
                (name.length > 0 && name == "cannotdeliverbroadcastexception")
    }

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (isBroadcastDeliveryException(exception)) {
            warn(TAG, "CannotDeliverBroadcastException: ${exception.message}")

            // Prevent this exception from popping FC.
            return
        } else {
            error(TAG, "Exception: ${exception.message}")

            defaultHandler.uncaughtException(thread, exception)
        }
    }
}
