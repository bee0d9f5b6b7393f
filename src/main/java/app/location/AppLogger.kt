/*
 * Routes app logging to Crashlytics through one shared instance: every message helper ends in a
 * breadcrumb log, and every exception helper ends in a recorded non-fatal exception.
 */
package app.location

import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppLogger {
    companion object {
        private val crashlytics = FirebaseCrashlytics.getInstance()

        fun logException(exception: Exception) {
            crashlytics.recordException(exception)
        }

        fun logMessage(message: String) {
            crashlytics.log(message)
        }

        /**
         * These aliases carry no level, so debug, logError and crashlytics all write the same
         * plain log entry.
         */
        fun log(message: String) = logMessage(message)

        fun log(exception: Exception) = logException(exception)

        fun debug(message: String) = logMessage(message)

        fun logDebug(message: String) = logMessage(message)

        fun crashlytics(message: String) = logMessage(message)

        fun logError(message: String) = logMessage(message)

        fun logError(exception: Exception) = logException(exception)

        fun w(exception: Exception) = logException(exception)
    }
}
