/*
 * Each function passes its tag and message straight to android.util.Log at one level, and most
 * names are aliases of another function here. The forms that take a cause pass the Throwable to
 * Log, so its stack trace is logged with the message. Logger and LoggerKt offer the same calls on
 * an object.
 */
package logging

import android.util.Log

/**
 * Tagged log helpers over android.util.Log, used across the app.
 */
fun verbose(tag: String, message: String) {
    Log.v(tag, message)
}

fun debug(tag: String, message: String) {
    Log.d(tag, message)
}

fun logD(tag: String, message: String) = debug(tag, message)

fun info(tag: String, message: String) {
    Log.i(tag, message)
}

fun warn(tag: String, message: String) {
    Log.w(tag, message)
}

fun warnWithCause(tag: String, cause: Throwable?, message: String) {
    Log.w(tag, message, cause)
}

fun error(tag: String, message: String) {
    Log.e(tag, message)
}

fun error(tag: String, cause: Throwable?, message: String) = errorWithCause(tag, cause, message)

fun errorWithCause(tag: String, cause: Throwable?, message: String) {
    Log.e(tag, message, cause)
}

fun logError(tag: String, cause: Throwable?, message: String) = errorWithCause(tag, cause, message)

fun logWarning(tag: String, message: String) = warn(tag, message)

@JvmName("errorForTag")
fun String.error(cause: Throwable?, message: String) = errorWithCause(this, cause, message)

@JvmName("errorWithCauseForTag")
fun String.errorWithCause(cause: Throwable?, message: String) = errorWithCause(this, cause, message)

/**
 * The same helpers as an object, for callers that write Logger.debug(...).
 */
object Logger {
    fun d(tag: String, message: String) = debug(tag, message)

    // The package-qualified call reaches the top-level function; an unqualified debug here would
    // resolve to this member and call itself.
    fun debug(tag: String, message: String) = logging.debug(tag, message)

    fun verbose(tag: String, message: String) = logging.verbose(tag, message)

    fun error(tag: String, cause: Throwable?, message: String) = errorWithCause(tag, cause, message)

    fun errorWithCause(tag: String, cause: Throwable?, message: String) = logging.errorWithCause(tag, cause, message)
}

/** The name Java-style callers use for the same helpers. */
typealias LoggerKt = Logger
