/*
 * Calendar-request and close callbacks that PostBookingDialog implements and binds to its layout.
 */
package com.cyvator.core

interface PostBookingDialogListener {
    fun requestCalendarPermission()
    fun onDismiss()
}
