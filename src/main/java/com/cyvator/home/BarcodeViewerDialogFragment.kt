/*
 * Shows a dialog with a title, a barcode number and a barcode image loaded by Glide from a URL.
 * The values travel only through the fragment's argument bundle: newInstance fills and shows the
 * dialog, and populateViews reads the bundle once the view exists. The layout comes from a
 * view-binding delegate, and the dialog window itself is a ViewerDialog.
 */
package com.cyvator.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.DialogHomePageBarcodeViewerBinding
import dialogs.ViewerDialog
import app.binding.FragmentViewBindingProperty

class BarcodeViewerDialogFragment : DialogFragment() {

    private val binding by FragmentViewBindingProperty<BarcodeViewerDialogFragment, DialogHomePageBarcodeViewerBinding>(R.layout.dialog_home_page_barcode_viewer)

    private fun populateViews() {
        // A missing title becomes an empty string, while the number and URL are passed on as
        // nullable strings.
        binding.title = arguments?.getString(KEY_TITLE).orEmpty()
        binding.dateText = arguments?.getString(KEY_BARCODE_NUMBER)
        binding.subtitle = arguments?.getString(KEY_BARCODE_URL)
        // The same URL string shown as the subtitle is also handed to Glide, which loads that
        // image into iconView.
        Glide.with(this).load(arguments?.getString(KEY_BARCODE_URL)).into(binding.iconView)
    }

    fun dismissDialog() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding delegate inflates the layout, so this returns its root rather than inflating
        // through the given inflater.
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ViewerDialog {
        return ViewerDialog(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout binding a reference to this fragment, so the layout can call members
        // such as dismissDialog.
        binding.fragment = this
        // The safe call skips this when there is no dialog, and otherwise lets a tap outside the
        // dialog cancel it.
        dialog?.setCanceledOnTouchOutside(true)
        populateViews()
    }

    companion object {

        private const val KEY_TITLE = "key_title"
        private const val KEY_BARCODE_NUMBER = "key_barcode_number"
        private const val KEY_BARCODE_URL = "key_barcode_url"
        fun newInstance(
            title: String,
            barcodeUrl: String,
            barcode: String,
            fragmentManager: FragmentManager,
        ): BarcodeViewerDialogFragment {
            // The values go into the argument bundle rather than into fields, so the framework
            // restores them if the fragment is recreated.
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_BARCODE_NUMBER, barcode)
            args.putString(KEY_BARCODE_URL, barcodeUrl)

            val fragment = BarcodeViewerDialogFragment()
            fragment.arguments = args
            // Showing the dialog is part of construction, so callers get back a fragment that is
            // already queued for display.
            fragment.show(fragmentManager, "dialog_barcode_viewer")
            return fragment
        }
    }
}
