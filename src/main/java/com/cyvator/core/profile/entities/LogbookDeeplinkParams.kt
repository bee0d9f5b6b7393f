package com.cyvator.core.profile.entities

/**
 * What the Logbook connection flow reported back through its deep link.
 */
data class LogbookDeeplinkParams(
    val success: Boolean?,
    val error: String?,
) {
    /** The error text, if the connection failed. */
    fun getText(): String? = error
}
