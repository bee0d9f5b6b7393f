package com.cyvator.core

import com.cyvator.api.entities.BookingErrorResponse
import com.cyvator.api.entities.CancellationErrorResponse

/**
 * Provides error messages and parsed error responses for throwables.
 */
interface ErrorMessageProvider {

    /**
     * Gets the error message for a given throwable
     *
     * @param throwable The exception to get the message for
     * @param isLateCancel Whether this is a late cancellation
     */
    fun getErrorMessage(throwable: Throwable, isLateCancel: Boolean = false): String

    /**
     * Gets the error message for a throwable, with fallback support
     */
    fun getErrorMessageOrFallback(throwable: Throwable, isLateCancel: Boolean): String

    /**
     * Gets the description for a throwable
     */
    fun getDescription(throwable: Throwable): String

    /**
     * Gets the retry message for a throwable
     */
    fun getRetryMessage(throwable: Throwable): String

    /**
     * Gets the error title for a throwable
     */
    fun getErrorTitle(throwable: Throwable): String

    /**
     * Gets a short error message
     */
    fun getShortMessage(throwable: Throwable): String

    /**
     * Gets a log message for error reporting
     */
    fun getLogMessage(throwable: Throwable): String

    /**
     * Gets the error code for a throwable
     */
    fun getErrorCode(throwable: Throwable): String

    /**
     * Parses error response for any type
     */
    fun <T> parseErrorResponse(throwable: Throwable, responseClass: Class<T>): ErrorData<T>

    /**
     * Parses booking error and returns structured ErrorData
     */
    fun parseBookingError(throwable: Throwable, classSessionId: String?): ErrorData<BookingErrorResponse>

    /**
     * Parses cancellation error and returns structured ErrorData
     */
    fun parseCancellationError(throwable: Throwable, isLateCancel: Boolean): ErrorData<CancellationErrorResponse>
}
