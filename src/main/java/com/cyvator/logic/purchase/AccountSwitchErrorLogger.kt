/*
 * Logs failures of the bus subscription that reloads packages on refresh, under the
 * PackagesViewModel tag.
 */
package com.cyvator.logic.purchase

import logging.Logger

internal object AccountSwitchErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(
            "PackagesViewModel",
            error,
            "Error account switched updates"
        )
    }
}
