package com.cyvator.core

/**
 * Error result holding an optional payload, a status code and a fallback message.
 */
data class ErrorData<T>(
  val payload: T?,
  val statusCode: Int,
  val altMessage: String) {

}
