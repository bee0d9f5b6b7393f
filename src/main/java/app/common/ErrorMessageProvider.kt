/*
 * Turns failures from network calls and playback into user-facing strings and ErrorData records
 * for the ErrorHandler interface. For HTTP errors it reads the error body as JSON with Gson and
 * prefers a message from the server. When there is none, it picks a string resource by status
 * code. Other failures map to fixed resources, and socket timeouts check connectivity to choose
 * between timeout and no-connection text. parseErrorResponse is the shared path that booking and
 * cancellation parsing build on, copying its result with a new altMessage.
 */
package app.common

import android.net.ConnectivityManager
import androidx.annotation.StringRes
import app.text.StringSource
import app.utils.hasValidatedInternet
import com.google.android.exoplayer2.PlaybackException
import com.cyvator.api.entities.BookingErrorResponse
import com.cyvator.api.entities.CancellationErrorResponse
import com.cyvator.api.entities.ErrorListResponse
import com.cyvator.api.entities.ErrorResponse
import com.cyvator.api.entities.RoomCell
import com.cyvator.core.ErrorData
import com.cyvator.core.ErrorHandler
import com.google.gson.Gson
import com.myperformanceiq.yogasix.R
import retrofit2.HttpException
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorMessageProvider(
  private val connectivityManager: ConnectivityManager,
  private val stringProvider: StringSource,
  private val gson: Gson,
) : ErrorHandler {

  override fun getErrorMessage(throwable: Throwable, strict: Boolean): String = when (throwable) {
    is UnknownHostException -> resString(R.string.no_internet_connection)
    is HttpException -> {
      val message = extractErrorMessage(throwable)
      // Server text is used only for codes 400–415 with an extracted message, and 404 only when
      // strict. So a 408 reaches the request-timeout text only when no message was found, and a
      // non-strict 404 gets the generic text.
      if ((strict || throwable.code() != 404) && throwable.code() in 400..415 && message != null) {
        message
      } else {
        when (throwable.code()) {
          500 -> resString(R.string.internal_server_error)
          501 -> resString(R.string.not_implemented)
          503 -> resString(R.string.service_unavailable)
          504 -> resString(R.string.gateway_timeout)
          408 -> resString(R.string.request_timeout)
          else -> resString(R.string.generic_error)
        }
      }
    }

    else -> resString(R.string.generic_error)
  }

  /**
   * Strict replaces every error with one fixed fallback instead of passing it to getErrorMessage.
   */
  override fun getErrorMessageOrFallback(throwable: Throwable, strict: Boolean): String = if (strict) {
    resString(R.string.something_went_wrong)
  } else {
    getErrorMessage(throwable)
  }

  override fun getErrorTitle(throwable: Throwable) = stringProvider.getString(R.string.error)

  /**
   * Non-HTTP throwables, or bodies that yield no message, fall back to a fixed resource.
   */
  override fun getLogMessage(throwable: Throwable): String = if (throwable is HttpException) {
    extractErrorMessage(throwable)
  } else {
    null
  } ?: stringProvider.getString(R.string.player_default_description)


  /**
   * The payload comes through parseErrorResponse, so only 400 and 405 responses can supply the
   * list. Every other response ends at the warning text.
   */
  override fun getShortMessage(throwable: Throwable): String = parseErrorResponse(
    throwable, ErrorListResponse::class.java
  ).payload?.errorMessages?.firstOrNull() ?: stringProvider.getString(R.string.warning_something_went_wrong)

  private fun extractErrorMessage(e: HttpException): String? {
    // Returns null when there is no response, no body, or invalid JSON, which sends callers to
    // resource strings.
    return e.response()?.errorBody()?.string()?.let { errorBody ->
      try {
        val errorResponse: ErrorResponse = gson.fromJson(errorBody, object : TypeToken<ErrorResponse>() {}.type)

        // Priority is the first of errorMessages, then message, then error, then Retrofit's HTTP
        // status message.
        errorResponse.errorMessages?.firstOrNull() ?: errorResponse.message ?: errorResponse.error ?: e.message()
      } catch (e: Exception) {
        null
      }
    }
  }

  override fun parseBookingError(throwable: Throwable, selectedSeatId: String?) =
    parseErrorResponse(throwable, BookingErrorResponse::class.java).let { errorData ->
      errorData.copy(
        altMessage = when {
          // The seat text is chosen only when the payload's room grid holds a reserved Seat whose
          // id matches selectedSeatId. Otherwise the payload's message is used, then the
          // altMessage from parseErrorResponse.
          errorData.payload?.booking?.room?.cells?.flatten()?.filterIsInstance<RoomCell.Seat>()?.any { it.seatId == selectedSeatId && it.reserved } == true -> {
            resString(R.string.ticket_no_longer_available)
          }

          else -> errorData.payload?.message ?: errorData.altMessage
        }
      )
    }

  /**
   * The payload parsed from the body is kept, while altMessage is always replaced with one of two
   * texts chosen by isLateCancel.
   */
  override fun parseCancellationError(
    throwable: Throwable,
    isLateCancel: Boolean
  ) = parseErrorResponse(throwable, CancellationErrorResponse::class.java).copy(
    altMessage = if (isLateCancel) {
      resString(R.string.cannot_cancel_ticket)
    } else {
      resString(R.string.unable_to_cancel_ticket)
    }
  )


  /**
   * statusCode holds the HTTP code for HTTP errors. Otherwise it is -101 when there is no
   * connection, -100 for a timeout while the network is up, and -102 for anything else.
   */
  override fun <T> parseErrorResponse(throwable: Throwable, clazz: Class<T>): ErrorData<T> = when (throwable) {
    is HttpException -> {
      when (throwable.code()) {
        // Only these two codes have their body decoded into the payload type; other codes get a
        // null payload.
        400, 405 -> parseHttpError(throwable, clazz)
        else -> ErrorData(
          payload = null,
          statusCode = throwable.code(),
          altMessage = getErrorMessage(throwable)
        )
      }
    }


    is UnknownHostException -> {
      ErrorData(payload = null, statusCode = -101, altMessage = resString(R.string.no_internet_connection))
    }


    is SocketTimeoutException -> {
      // A timeout is reported as no connection when isNetworkAvailable returns false.
      if (isNetworkAvailable()) {
        -100 to resString(R.string.connection_timeout)
      } else {
        -101 to resString(R.string.no_internet_connection)
      }.let { (httpCode, message) ->
        ErrorData(payload = null, statusCode = httpCode, altMessage = message)
      }
    }

    else -> ErrorData(payload = null, statusCode = -102, altMessage = resString(R.string.generic_error))
  }

  /**
   * A 400 gets a fixed text instead of any server message.
   */
  override fun getRetryMessage(throwable: Throwable): String = when (throwable) {
    is HttpException -> if (throwable.code() == 400) {
      resString(R.string.oops)
    } else {
      getErrorMessage(throwable)
    }

    else -> getErrorMessage(throwable)
  }

  override fun getDescription(throwable: Throwable): String = resString(R.string.abnormal_program_termination)

  /**
   * Playback errors get a fixed resource; any other throwable gets getErrorMessage's text.
   */
  override fun getErrorCode(throwable: Throwable) = when (throwable) {
    is PlaybackException -> stringProvider.getString(R.string.player_error_code)
    else -> getErrorMessage(throwable)
  }


  private fun isNetworkAvailable(): Boolean = connectivityManager.hasValidatedInternet()

  private fun resString(@StringRes resId: Int) = stringProvider.getString(resId)


  /**
   * If Gson fails, the payload is null but the real code is kept. A missing body gives statusCode
   * -102.
   */
  private fun <T> parseHttpError(e: HttpException, clazz: Class<T>): ErrorData<T> =
    e.response()?.errorBody()?.string()?.let {
      ErrorData(
        payload = runCatching { gson.fromJson(it, clazz) }.getOrNull(),
        statusCode = e.code(),
        altMessage = getErrorMessage(e)
      )
    } ?: ErrorData(
      payload = null,
      statusCode = -102,
      altMessage = getErrorMessage(e)
    )
}
