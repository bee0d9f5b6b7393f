/*
 * Logs errors from the booking made after a purchase update, under the PackagesViewModel tag.
 */
package com.cyvator.logic.purchase

import logging.Logger

internal object BookingErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(
            "PackagesViewModel",
            error,
            "Error handling booking request"
        )
    }
}
