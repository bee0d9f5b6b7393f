/*
 * Timber tree that sends every log line to Crashlytics as a breadcrumb and reports errors. Each
 * message gets a one-letter priority prefix: WARN with tag "Api" and message "x" becomes "w/ Api
 * :: x". ERROR entries also set custom keys for the priority, tag and message, and an ERROR with a
 * throwable is recorded as a non-fatal exception. For an HttpException it also sends an ApiError
 * analytics event when a tag is present, and attaches the endpoint URL and the error body.
 */
package com.cyvator.core

import analytics.event.AnalyticsTracker
import analytics.event.ApiError
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.HttpException
import timber.log.Timber

class CrashlyticsTree(private val eventTracker: AnalyticsTracker) : Timber.Tree() {

    private companion object

    private fun formatMessage(priority: Int, tag: String, message: String): String {
        return when (priority) {
            Log.ASSERT -> "a/ $tag :: $message"
            Log.DEBUG -> "d/ $tag :: $message"
            Log.ERROR -> "e/ $tag :: $message"
            Log.INFO -> "i/ $tag :: $message"
            Log.VERBOSE -> "v/ $tag :: $message"
            Log.WARN -> "w/ $tag :: $message"
            else -> "i/ $tag :: $message"
        }
    }

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        val crashlytics = FirebaseCrashlytics.getInstance()

        if (priority == Log.ERROR) {
            crashlytics.setCustomKey("priority", priority)
            crashlytics.setCustomKey("tag", tag.orEmpty())
            crashlytics.setCustomKey("message", formatMessage(priority, tag.orEmpty(), message))
        }

        crashlytics.log(formatMessage(priority, tag.orEmpty(), message))

        if (t != null) {
            if (priority == Log.ERROR) {
                t.printStackTrace()
                if (t is HttpException) {
                    if (tag != null) {
                        eventTracker.track(
                            ApiError(tag, t.code())
                        )
                    }
                    // The whole error body is buffered and then read from a clone of the buffer,
                    // so the original body source is left unconsumed.
                    val responseBodyCopy = t.response()?.errorBody()?.source()?.let { source ->
                        source.request(Int.MAX_VALUE.toLong())
                        source.buffer().clone().readUtf8()
                    }
                    crashlytics.setCustomKey(
                        "http_error_endpoint",
                        t.response()?.raw()?.request?.url?.toString().orEmpty()
                    )
                    crashlytics.setCustomKey("http_error_body", responseBodyCopy.orEmpty())
                }
                crashlytics.recordException(t)
            }
        }
    }
}
