/*
 * Shows a confirm/cancel alert dialog whose texts come from fragment arguments. newInstance packs
 * the title, button text and optional cancel text into the arguments and shows the dialog at once.
 * A confirm listener set on the returned instance therefore arrives after show is called.
 * onViewCreated feeds the arguments into the binding and hands the dialog to it as a
 * CommonAlertListener. onConfirm and onCancel run the stored lambda, if any, then dismiss.
 */
package com.cyvator.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.FragmentViewBindingProperty
import databinding.DialogCommonAlertBinding
import app.weekpicker.AppDialog
import com.myperformanceiq.yogasix.R

class CommonAlertDialog : DialogFragment(), CommonAlertListener {

    private val bindingDelegate = FragmentViewBindingProperty<CommonAlertDialog, DialogCommonAlertBinding>(R.layout.dialog_common_alert)
    private val binding by bindingDelegate

    private var onConfirmListener: (() -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }

    override fun onCancel() {
        onCancelListener?.invoke()
        dismiss()
    }

    override fun onConfirm() {
        onConfirmListener?.invoke()
        dismiss()
    }

    companion object {
        /**
         * buttonCancelText defaults to empty, which leads onViewCreated to pass false to
         * setActive.
         */
        fun newInstance(title: String, buttonText: String, cancelable: Boolean, fragmentManager: FragmentManager, buttonCancelText: String = ""): CommonAlertDialog {
            val args = Bundle().apply {
                putString("title", title)
                putString("button_text", buttonText)
                putString("button_cancel_text", buttonCancelText)
            }
            val fragment = CommonAlertDialog().apply {
                arguments = args
                isCancelable = cancelable
            }

            // Shown here, so callers get back a fragment that is already shown under the tag
            // dialog_common_alert.
            fragment.show(fragmentManager, "dialog_common_alert")

            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AppDialog {
        return AppDialog(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.apply {

            // The binding setters do not match their content: the title goes to setSubtitle, the
            // button text to setTitle and the cancel text to setImageUrl.
            setSubtitle(arguments?.getString("title").orEmpty())

            val buttonText = arguments?.getString("button_text").orEmpty()
            setTitle(buttonText)

            val buttonCancelText = arguments?.getString("button_cancel_text").orEmpty()
            setImageUrl(buttonCancelText)
            // An empty cancel text gives false here.
            setActive(buttonCancelText.isNotEmpty())

            // Passes this dialog, which implements CommonAlertListener, to the binding as its
            // state.
            setState(this@CommonAlertDialog)
        }
    }
}
