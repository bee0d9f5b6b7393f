package com.cyvator.logic.purchase

import logging.Logger

/**
 * Logs failures of the bus subscription that handles purchase updates, under the PackagesViewModel
 * tag.
 */
internal object PurchasedUpdatesErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(
            "PackagesViewModel",
            error,
            "Error purchased updates"
        )
    }
}
