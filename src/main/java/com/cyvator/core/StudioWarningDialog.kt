/*
 * Forwards the message and fragment manager to WarningDialogFragment.create and returns the
 * created dialog.
 */
package com.cyvator.core

import androidx.fragment.app.FragmentManager

/**
 * Shows a studio's warning message ([WarningDialogFragment]).
 */
object StudioWarningDialog {
    fun show(message: String, fragmentManager: FragmentManager): WarningDialogFragment =
        WarningDialogFragment.create(message, fragmentManager)
}
