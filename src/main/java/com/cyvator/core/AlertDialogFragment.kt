/*
 * Creates the dialog through CommonAlertDialog and returns a handle, so the button listener is set
 * after the dialog exists.
 */
package com.cyvator.core

import androidx.fragment.app.FragmentManager

/**
 * Shows a one-button alert ([CommonAlertDialog]); a required alert cannot be dismissed without
 * its button.
 */
object AlertDialogFragment {

    fun show(
        title: String,
        buttonText: String,
        isRequired: Boolean,
        fragmentManager: FragmentManager,
    ): AlertHandle = AlertHandle(CommonAlertDialog.newInstance(title, buttonText, !isRequired, fragmentManager))

    /**
     * Each setter returns the handle, so calls can be chained after show.
     */
    class AlertHandle(private val dialog: CommonAlertDialog) {
        fun setOnButtonClickListener(listener: () -> Unit): AlertHandle {
            dialog.setOnConfirmListener(listener)
            return this
        }
    }
}
