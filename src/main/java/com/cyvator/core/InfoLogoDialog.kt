/*
 * Shows an information dialog with a logo, a fixed warning title and confirm text, a
 * caller-supplied message, and optionally a link. newInstance stores the message, link text and
 * link URL in the arguments and shows the dialog immediately. onViewCreated binds these values and
 * marks the link selected only when the link text is non-empty. onConfirm hands the link text and
 * URL to the listener and dismisses. It does nothing when either argument is missing.
 * isLinkUnavailable is a standalone check that callers can run before offering the link.
 */
package com.cyvator.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.FragmentViewBindingProperty
import databinding.DialogInfoLogoBinding
import app.weekpicker.AppDialog
import com.myperformanceiq.yogasix.R

class InfoLogoDialog : DialogFragment(), InfoDialogListener {

    private val bindingDelegate = FragmentViewBindingProperty<InfoLogoDialog, DialogInfoLogoBinding>(R.layout.dialog_info_logo)
    private val binding by bindingDelegate

    private var confirmListener: ((String,String) -> Unit)? = null

    fun setOnConfirmListener(listener: (String, String) -> Unit) {
        confirmListener = listener
    }

    companion object {
        /**
         * True unless isMobile is exactly true and both strings are non-null and non-empty: (null,
         * "a", "b") gives true, while (true, "a", "b") gives false.
         */
        fun isLinkUnavailable(isMobile: Boolean?, link: String?, linkUrl: String?): Boolean {
            return isMobile != true || link.isNullOrEmpty() || linkUrl.isNullOrEmpty()
        }

        fun newInstance(message: String, mobileLaFitnessLink: String, mobileLaFitnessLinkUrl: String, fragmentManager: FragmentManager) : InfoLogoDialog {
            val args = Bundle().apply {
                putString("message", message)
                putString("mobileLaFitnessLink", mobileLaFitnessLink)
                putString("mobileLaFitnessLinkUrl", mobileLaFitnessLinkUrl)
            }
            val fragment = InfoLogoDialog().apply { arguments = args }

            // Callers receive an already shown fragment tagged dialog_la_fitness_information.
            fragment.show(fragmentManager, "dialog_la_fitness_information")
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AppDialog {
        return AppDialog(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            setCaption(getString(R.string.la_fitness_warning_title))
            setLabel(arguments?.getString("message").orEmpty())
            setTitle(getString(R.string.la_fitness_warning_confirm))

            setItem(this@InfoLogoDialog)

            // Only the link text decides this flag; the URL is not checked here.
            setSelected(arguments?.getString("mobileLaFitnessLink").orEmpty().isNotEmpty())

            icon.setImageResource(R.drawable.la_fitness_logo_dialog)
        }
    }

    override fun onDismiss() {
        dismiss()
    }

    override fun onConfirm() {
        // newInstance stores both values as non-null strings, so the listener runs and the dialog
        // dismisses even when they are empty; only absent arguments skip both steps.
        arguments?.getString("mobileLaFitnessLink")?.let {
            arguments?.getString("mobileLaFitnessLinkUrl")?.let { url ->
                confirmListener?.invoke(it,url)
                dismiss()
            }
        }

    }
}
