package app.location

import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppLogger {
    companion object {
        /**
         * Obtained once for the companion, so the first logging call needs Firebase set up.
         */
        private val crashlytics = FirebaseCrashlytics.getInstance()

        fun logException(exception: Exception) {
            crashlytics.recordException(exception)
        }

        fun logMessage(message: String) {
            // Messages are attached to later crash reports, not sent alone.
            crashlytics.log(message)
        }
    }
}
