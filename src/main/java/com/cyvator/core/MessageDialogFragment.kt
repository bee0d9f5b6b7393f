/*
 * Builds the dialog with ConfirmationDialogFragment.create and wraps it in a handle whose
 * onConfirm sets the listener and returns the handle for chaining.
 */
package com.cyvator.core

import androidx.fragment.app.FragmentManager

/**
 * Shows a message with one confirm button ([ConfirmationDialogFragment]).
 */
object MessageDialogFragment {

    fun create(
        title: String,
        message: String,
        buttonText: String,
        fragmentManager: FragmentManager,
    ): MessageHandle = MessageHandle(ConfirmationDialogFragment.create(title, message, buttonText, fragmentManager))

    class MessageHandle(private val dialog: ConfirmationDialogFragment) {
        fun onConfirm(listener: () -> Unit): MessageHandle {
            dialog.setOnConfirmListener(listener)
            return this
        }
    }
}
