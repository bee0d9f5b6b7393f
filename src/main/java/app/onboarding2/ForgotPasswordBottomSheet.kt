/*
 * Bottom-sheet dialog whose single bound click listener runs an optional reset callback and then
 * closes the sheet. A click does nothing beyond closing unless setResetCallback was called first.
 */
package app.onboarding2

import android.app.Dialog
import android.view.View
import app.ui.binding2.ButtonViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.myperformanceiq.yogasix.R
import androidx.databinding.DataBindingUtil

class ForgotPasswordBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private var resetCallback: (() -> Unit)? = null

    /**
     * Inflates the layout with no parent and binds it; if binding yields null, no content view is
     * set.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val layout = View.inflate(requireContext(), R.layout.forgot_password_bottomsheet, null)
        (DataBindingUtil.bind<ButtonViewBinding>(layout) as ButtonViewBinding?)?.let { binding ->
            binding.clickListener = this
            binding.root?.let { dialog.setContentView(it) }
        }
    }

    fun setResetCallback(callback: (() -> Unit)?) {
        this.resetCallback = callback
    }

    override fun onClick(view: View?) {
        // A null callback is skipped, but the sheet still dismisses.
        resetCallback?.invoke()
        dismiss()
    }
}
