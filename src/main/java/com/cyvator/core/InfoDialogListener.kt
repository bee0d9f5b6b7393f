/*
 * Receives the dismiss and confirm choices made in an information dialog.
 */
package com.cyvator.core

interface InfoDialogListener {
    fun onDismiss()
    fun onConfirm()
}
