/*
 * Shows a modal warning dialog with a fixed logo, a title and button label from string resources,
 * and a message supplied by the caller. create stores the message in the arguments bundle and
 * shows the dialog at once. onViewCreated fills the binding and passes the fragment to it as its
 * view model. onConfirm dismisses the dialog after invoking onConfirmListener, if one is set.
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
import app.ui.binding2.AbstractInfoBinding
import app.weekpicker.AppDialog

class WarningDialogFragment : DialogFragment(), AppBarState {

    companion object {
        fun create(message: String, fragmentManager: FragmentManager): WarningDialogFragment {
            val bundle = Bundle()
            bundle.putString("message", message)
            val dialogFragment = WarningDialogFragment()
            dialogFragment.arguments = bundle
            // This tag identifies the dialog in the fragment manager, for example when looking it
            // up with findFragmentByTag.
            dialogFragment.show(fragmentManager, "dialog_la_fitness_warning")
            return dialogFragment
        }
    }

    private var onConfirmListener: (() -> Unit)? = null

    private val bindingDelegate: FragmentViewBindingProperty<WarningDialogFragment, AbstractInfoBinding> =
        FragmentViewBindingProperty(R.layout.dialog_warning)
    private val binding by bindingDelegate


    override fun onCreateDialog(savedInstanceState: Bundle?): AppDialog {
        return AppDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by the binding delegate; the inflater and container passed in are
        // not used.
        return binding.root
    }

    override fun onConfirm() {
        onConfirmListener?.invoke()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The warning title, the argument message and the confirm label fill the title, the
            // subtitle and the button.
            setTitle(getString(R.string.la_fitness_warning_title))
            // A null arguments bundle or a missing message gives an empty subtitle rather than
            // null.
            setSubtitle(arguments?.getString("message") ?: "")
            setButtonText(getString(R.string.la_fitness_warning_confirm))
            setViewModel(this@WarningDialogFragment)
            imageView.setImageResource(R.drawable.la_fitness_logo)
        }
    }
}
