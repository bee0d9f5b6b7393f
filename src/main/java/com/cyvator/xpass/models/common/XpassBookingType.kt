/*
 * Turns a booking type string into an enum constant, ignoring case and falling back to SCHEDULE.
 */
package com.cyvator.xpass.models.common

import ui.extensions.lowerCase

enum class XpassBookingType {
    SCHEDULE,
    SERVICE;

    companion object {
        fun fromType(type: String): XpassBookingType {
            return values().firstOrNull {
                it.name.lowerCase().equals(type, true)
            } ?: SCHEDULE
        }
    }
}
