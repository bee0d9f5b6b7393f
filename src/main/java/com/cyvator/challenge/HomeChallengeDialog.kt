/*
 * A dialog fragment that shows a title, a message and a button label. newInstance packs these
 * texts into an argument bundle, attaches it and shows the dialog at once. onCreateDialog supplies
 * an AppDialog, and onViewCreated reads the arguments back into the layout binding.
 */
package com.cyvator.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.myperformanceiq.yogasix.R
import app.weekpicker.AppDialog
import app.ui.binding2.DialogHomeChallengeBinding
import app.binding.FragmentViewBindingProperty

class HomeChallengeDialog : DialogFragment(){

    private val binding: DialogHomeChallengeBinding by FragmentViewBindingProperty(R.layout.dialog_home_challenge)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is unused; the view comes from the binding property, which inflates the
        // layout.
        return binding.root
    }

    companion object {

        fun newInstance(
            title: String,
            message: String,
            buttonText: String,
            fragmentManager: FragmentManager
        ): HomeChallengeDialog {

            // These keys must match the ones bindDialogContent reads back.
            val bundle = Bundle()
            bundle.putString("key_title", title)
            bundle.putString("key_message", message)
            bundle.putString("key_button_text", buttonText)

            val homeChallengeDialog = HomeChallengeDialog().apply {
                arguments = bundle
            }
            // The dialog is shown with the tag "dialog_home_challenge" before the instance is
            // returned.
            homeChallengeDialog.show(fragmentManager,"dialog_home_challenge")
            return homeChallengeDialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = AppDialog(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog itself is handed to the layout's binding variable, and tapping outside the
        // dialog cancels it.
        binding.account = this
        dialog?.setCanceledOnTouchOutside(true)
        bindDialogContent()
    }

    private fun bindDialogContent(){
        binding.apply {
            // A missing title falls back to an empty string, while the message and footer are
            // passed on as they are, even when null.
            title = arguments?.getString("key_title") ?: ""
            message = arguments?.getString("key_message")
            footer = arguments?.getString("key_button_text")
        }
    }

    fun dismissDialog(){
        dismiss()
    }
}
