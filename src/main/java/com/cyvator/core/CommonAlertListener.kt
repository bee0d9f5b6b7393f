/*
 * Receives the confirm and cancel choices made in an alert dialog.
 */
package com.cyvator.core

interface CommonAlertListener {
    fun onCancel()
    fun onConfirm()
}
