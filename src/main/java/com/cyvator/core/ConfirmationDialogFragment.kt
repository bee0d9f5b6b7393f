/*
 * Shows a modal confirmation dialog with an icon, a title, a message and one button. create packs
 * these values into the arguments bundle, shows the dialog at once and returns it, so the caller
 * can then attach a confirm listener. onViewCreated reads the arguments back into the binding and
 * hands the fragment to it as its state. onConfirm runs the listener and then dismisses the
 * dialog.
 */
package com.cyvator.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.FragmentViewBindingProperty
import com.myperformanceiq.yogasix.R
import app.ui.binding2.ImageItemBinding
import app.weekpicker.AppDialog

class ConfirmationDialogFragment : DialogFragment(), ItemState {

    companion object {
        fun create(
            title: String,
            message: String,
            buttonText: String,
            fragmentManager: FragmentManager,
            icon: Int = R.drawable.ic_check
        ): ConfirmationDialogFragment {
            val bundle = Bundle()
            bundle.putInt("icon", icon)
            bundle.putString("title", title)
            bundle.putString("message", message)
            bundle.putString("button_text", buttonText)

            val dialogFragment = ConfirmationDialogFragment()
            dialogFragment.arguments = bundle
            dialogFragment.show(fragmentManager, "dialog_confirmation")

            return dialogFragment
        }
    }

    /**
     * Held only in this field and not in the arguments, so it has to be set on each instance; when
     * it is null, confirming just dismisses the dialog.
     */
    private var onConfirmListener: (() -> Unit)? = null

    private val bindingDelegate: FragmentViewBindingProperty<ConfirmationDialogFragment, ImageItemBinding> =
        FragmentViewBindingProperty(R.layout.dialog_confirmation)
    private val binding by bindingDelegate


    override fun onCreateDialog(savedInstanceState: Bundle?): AppDialog {
        return AppDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding delegate inflating the confirmation layout; the inflater
        // and container passed in are not used.
        return binding.root
    }

    fun setOnConfirmListener(listener: (() -> Unit)?) {
        onConfirmListener = listener
    }

    override fun onConfirm() {
        onConfirmListener?.invoke()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Title, message and button text fill the layout's two text views and its button.
            setTitleText(arguments?.getString("title") ?: "")
            setSubtitleText(arguments?.getString("message") ?: "")
            setFooterText(arguments?.getString("button_text") ?: "")
            setState(this@ConfirmationDialogFragment)
            // The fallback icon applies only when arguments is null, since Bundle.getInt returns 0
            // for a missing key.
            imageView.setImageResource(arguments?.getInt("icon") ?: R.drawable.ic_check)
        }
    }
}
