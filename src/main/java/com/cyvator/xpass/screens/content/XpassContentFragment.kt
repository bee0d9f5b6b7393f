/*
 * Shows an xpass content screen whose params come from the navigator and go to the view model,
 * which then drives the UI back through four LiveData observers. Ticking the checkbox sets the
 * view model's loading flag, and the resulting loadingEvent enables or disables the primary
 * button. Tapping primary asks the view model to publish a class model, which swaps this screen
 * for the booking alert. Back calls reload, and the reloadEvent pops the screen. The observers are
 * attached before setParams is called.
 */
package com.cyvator.xpass.screens.content

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.XpassFragmentContentBinding
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassContentModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import app.ui.CommonActionListener
import app.location.AppLogger
import app.location.AppNavigator
import kotlinx.coroutines.MainScope
import app.model.ActionStyle
import base.BaseFragment
import base.viewBinding
import app.xpass.content.XpassContentViewModel

class XpassContentFragment : BaseFragment(R.layout.xpass_fragment_content) {
    private val binding by viewBinding(XpassFragmentContentBinding::bind)
    private val viewModel: XpassContentViewModel by viewModels()

    /**
     * Each observer forwards to one handler; being registered with viewLifecycleOwner, they stop
     * receiving values once the view is destroyed.
     */
    private val modelObserver = Observer<XpassContentModel> { handleLoadView(it) }
    private val checkObserver = Observer<Boolean> { handleTapCheck(it) }
    private val primaryTapObserver = Observer<XpassClassModel> { handleTapBtnPrimary(it) }
    private val closeObserver = Observer<Void> { handleTapClose() }

    override fun onViewReady() {
        // The unchecked cast throws if the navigator returns null or a different params type.
        val params = AppNavigator.navigator().getParams(this) as XpassContentParamsModel

        // Debounced clicks, scoped to the view's lifecycle owner when one is attached
        binding.btnPrimary.setOnClickListener(
            CommonActionListener(500L, binding.btnPrimary.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                // Nothing navigates here: the class model emitted on classLiveData reaches
                // handleTapBtnPrimary through primaryTapObserver.
                viewModel.publishClassModel()
            }
        )
        binding.btnBack.setOnClickListener(
            CommonActionListener(500L, binding.btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                // The screen is popped only when reloadEvent emits, through closeObserver.
                viewModel.reload()
            }
        )

        // The check state is not applied to the button directly; it round-trips through setLoading
        // and loadingEvent into handleTapCheck.
        binding.btnCheck.setOnCheckedChangeListener { _, isChecked -> handleCheckChanged(isChecked) }

        viewModel.contentLiveData.observe(viewLifecycleOwner, modelObserver)
        viewModel.reloadEvent.observe(viewLifecycleOwner, closeObserver)
        viewModel.loadingEvent.observe(viewLifecycleOwner, checkObserver)
        viewModel.classLiveData.observe(viewLifecycleOwner, primaryTapObserver)

        viewModel.setParams(params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, each time the view is destroyed.
        viewModel.requestRetry()
    }

    // region Handlers

    private fun handleTapClose() {
        AppLogger.log("handleTapClose")
        AppNavigator.navigator().pop(this)
    }

    private fun handleTapBtnPrimary(model: XpassClassModel) {
        AppLogger.log("handleTapBtnPrimary")
        val params = XpassBookingAlertParamsModel(model, true)
        with(AppNavigator) {
            // Pops this screen before navigating, with the same fragment reference passed to both
            // calls.
            navigator().pop(this@XpassContentFragment)
            navigator().navigate(this@XpassContentFragment, R.id.xpass_booking_alert_fragment, params)
        }
    }

    private fun handleTapCheck(isEnabled: Boolean) {
        AppLogger.log("handleTapCheck")
        // A true loading value enables the primary button and false disables it, so it follows the
        // checkbox.
        binding.btnPrimary.isEnabled = isEnabled
    }

    private fun handleCheckChanged(isChecked: Boolean) = viewModel.setLoading(isChecked)

    // endregion

    private fun handleLoadView(model: XpassContentModel) {
        AppLogger.log("handleLoadView")
        loadView(model)
    }

    private fun loadView(payload: XpassContentModel) = with(binding) {
        AppLogger.log("loadView")
        // The covid text, terms and body are parsed as HTML and joined with no separator between
        // them.
        val waiver = SpannableStringBuilder()
            .append(payload.waiverModel.covid.toSpannable())
            .append(payload.waiverModel.terms.toSpannable())
            .append(payload.body.toSpannable())
        titleLabel.text = payload.title
        // Under 3 characters counts as no waiver, e.g. all three parts empty gives length 0 and
        // the formatted title message.
        if (waiver.length < 3) {
            messageLabel.text = messageLabel.context.getString(R.string.xpass_content_message, payload.title)
        } else {
            messageLabel.text = waiver
        }
        // For non-BOOK states the bottom view is hidden, but btnCheck and btnPrimary keep whatever
        // visibility they already had.
        bottomView.isVisible = payload.state == ActionStyle.BOOK
        btnPrimary.text = with(btnPrimary.context) {
            val resId = if (payload.state == ActionStyle.BOOK) {
                bottomView.isVisible = true
                btnCheck.isVisible = true
                btnPrimary.isVisible = true
                confirmationLabel.text = confirmationLabel.context.getString(R.string.xpass_confirmation_txt)
                R.string.xpass_content_btnprimary_txt1
            } else {
                R.string.xpass_content_btnprimary_txt2
            }
            getString(resId)
        }
    }

    private fun String.toSpannable(): Spannable {
        // API 24 and above uses the legacy parsing mode; older versions fall back to the
        // deprecated one-argument call, and both results are copied into a SpannableString.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SpannableString.valueOf(Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY))
        } else {
            @Suppress("DEPRECATION")
            SpannableString.valueOf(Html.fromHtml(this))
        }
    }
}
