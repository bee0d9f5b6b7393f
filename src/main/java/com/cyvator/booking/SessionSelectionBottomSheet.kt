/*
 * Shows a bottom sheet with two session-length buttons and reports the chosen button to an
 * InstructorListener. The companion's show function creates the sheet, stores the listener and
 * then displays it. setupDialog inflates and binds the layout, and each click is forwarded before
 * the sheet closes.
 */
package com.cyvator.booking

import android.app.Dialog
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.myperformanceiq.yogasix.R
import app.ui.binding2.DialogButtonsBinding
import app.navigation.args.InstructorListener

class SessionSelectionBottomSheet: BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * This is set only through the companion's show function; while it is null, button clicks just
     * dismiss the sheet.
     */
    private var sessionTypeSelectionListener: InstructorListener? = null

    override fun setupDialog(dialog: Dialog, style: Int) {

        val dialogView = View.inflate(requireContext(), R.layout.bottomsheet_session_selection, null)
        // If binding fails and returns null, the click listener is not attached and no content
        // view is set.
        val dialogBinding = DataBindingUtil.bind<DialogButtonsBinding>(dialogView)
        dialogBinding?.clickListener = this

        dialogBinding?.root?.also { dialog.setContentView(it) }

    }

    /**
     * In this mapping, the 25-minute button calls onLoadStarted and the 50-minute button calls
     * onLoadFinished. Any click, including on other views that use this listener, ends in dismiss.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            R.id.button_25_minute -> {
                sessionTypeSelectionListener?.onLoadStarted()
            }
            R.id.button_50_minute -> {
                sessionTypeSelectionListener?.onLoadFinished()
            }
        }
        dismiss()
    }

    companion object SessionSelectionBottomSheetFactory {
        fun show(sessionTypeSelectionListener: InstructorListener, fragmentManager: FragmentManager) {
            SessionSelectionBottomSheet().also {
                it.sessionTypeSelectionListener = sessionTypeSelectionListener
                it.show(fragmentManager, "")
            }
        }
    }
}
