/*
 * Finds its alert model through AppNavigator or the fragment arguments, shows the title, message,
 * state icon and up to two buttons, and sends every tap, and Back, through onTap.
 */
package com.cyvator.xpass.screens.alert

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.alert.AlertBackAction
import app.location.AppLogger
import app.location.AppNavigator
import app.model.ResultStatus
import base.viewBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.XpassFragmentAlertBinding
import com.cyvator.xpass.models.common.XpassAlertModel

/**
 * The generic xpass alert (xpass_alert_fragment, display_alert, error_fragment). It shows the
 * XpassAlertModel it was opened with: through AppNavigator, or under "xpass_alert_model" in its
 * arguments (PhoneNavigation.displayAlert). It is a dialog over the screen that showed it, so that
 * screen keeps its view and observers while the alert is up. A button whose text id is 0 is
 * hidden. A tap closes the alert first, then runs the button's action, so an action that navigates
 * starts from the screen that showed the alert. Back acts as the button alertBackAction names,
 * else only closes.
 */
class XpassAlertFragment : DialogFragment(R.layout.xpass_fragment_alert) {

    private val binding by viewBinding(XpassFragmentAlertBinding::bind)

    /**
     * Read again on each access: AppNavigator params come first, and the "xpass_alert_model"
     * argument is used when they are not an XpassAlertModel.
     */
    private val model: XpassAlertModel?
        get() = AppNavigator.getInstance().getParams(this) as? XpassAlertModel
            ?: arguments?.getParcelable("xpass_alert_model")

    /**
     * Read once and then kept, so later changes to the navigator params do not change the alert;
     * with no model, an empty XpassAlertModel is shown.
     */
    private val alert by lazy { model ?: XpassAlertModel() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), theme) {
            // A null alertBackAction passes a null action, so Back only closes the alert.
            override fun onBackPressed() = when (alert.alertBackAction) {
                AlertBackAction.PRIMARY -> onTap(alert.primaryAction)
                AlertBackAction.SECONDARY -> onTap(alert.secondaryAction)
                null -> onTap(null)
            }
        }.apply { setCanceledOnTouchOutside(false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.log("XpassAlertFragment: ${alert.message}")
        // A title id of 0 hides the title instead of calling setText with 0.
        binding.lblTitle.isVisible = alert.titleResId != 0
        if (alert.titleResId != 0) binding.lblTitle.setText(alert.titleResId)
        binding.lblMessage.text = alert.message
        // Only SUCCESS shows the check icon; every other state shows the error icon.
        binding.imgState.setImageResource(
            if (alert.state == ResultStatus.SUCCESS) R.drawable.ic_check else R.drawable.ic_cal_error
        )
        bindButton(binding.btnPrimary, alert.primaryButtonTextResId, alert.primaryAction)
        bindButton(binding.btnSecondary, alert.secondaryButtonTextResId, alert.secondaryAction)
    }

    private fun bindButton(button: Button, textResId: Int, action: (() -> Unit)?) {
        button.isVisible = textResId != 0
        if (textResId != 0) button.setText(textResId)
        // A hidden button still gets its listener, but it cannot be tapped.
        button.setOnClickListener { onTap(action) }
    }

    private fun onTap(action: (() -> Unit)?) {
        AppNavigator.getInstance().navigateBack(this)
        action?.invoke()
    }
}
