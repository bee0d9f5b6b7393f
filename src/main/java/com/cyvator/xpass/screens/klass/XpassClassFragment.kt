/*
 * Shows the details of one class and turns the user's taps into navigation to other screens.
 * setUpViews takes the class id from the router into the view model, wires four tap handlers to
 * view model methods, subscribes observers to the view model's LiveData streams and then asks it
 * to load. Results come back only through those streams: class data fills the labels and images,
 * while ids, models and data-less signals start navigation through the shared router. The custom
 * tab helper is bound to the context and follows the fragment's lifecycle.
 */
package com.cyvator.xpass.screens.klass

import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.viewBinding
import app.di.ViewModelFactory
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator
import app.ui.CommonActionListener
import app.ui.DeepLinkCallback
import com.myperformanceiq.yogasix.R
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.databinding.XpassFragmentClassBinding
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.models.common.CardSession
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import factory.xpass.XpassClassViewModel
import kotlinx.coroutines.MainScope
import com.bumptech.glide.Glide
import ui.extensions.setMargins

/**
 * The view model factory comes in through the constructor and is used only by the viewModels
 * delegate when vm is first read.
 */
class XpassClassFragment(
    viewModelFactory: ViewModelFactory<XpassClassViewModel>
) : BaseFragment(R.layout.xpass_fragment_class), DeepLinkCallback {

    private val viewBinding by viewBinding(XpassFragmentClassBinding::bind)

    private val vm: XpassClassViewModel by viewModels { viewModelFactory }

    /**
     * Bound to the context and registered as a lifecycle observer at the end of setUpViews, then
     * handed to the alert helper when a booking signal arrives.
     */
    private val chromeCustomTab = ChromeCustomTab(false)

    /**
     * The cast to String throws if the route parameter is missing or has another type. Each tap
     * handler gets 500L and the coroutine scope of the view's lifecycle owner, or a new MainScope
     * when no owner is set on that view yet.
     */
    override fun setUpViews() {

        // Get Class Id from Route
        vm.classId = AppNavigator.navigator.router().getParam(this) as String

        // Set back button listener
        viewBinding.btnBack.setOnClickListener(
            CommonActionListener(
                500L,
                ViewTreeLifecycleOwner.get(viewBinding.btnBack)?.lifecycleScope ?: MainScope()
            ) { vm.emitNotFound() }
        )

        // Set instructor image listener
        viewBinding.imgInstructor.setOnClickListener(
            CommonActionListener(
                500L,
                ViewTreeLifecycleOwner.get(viewBinding.imgInstructor)?.lifecycleScope ?: MainScope()
            ) { vm.publishTitle() }
        )

        // Set cancellation policy button listener
        viewBinding.btnPolicy.setOnClickListener(
            CommonActionListener(
                500L,
                ViewTreeLifecycleOwner.get(viewBinding.btnPolicy)?.lifecycleScope ?: MainScope()
            ) { vm.showCancellationPolicy() }
        )

        // Set book button listener
        viewBinding.btnBook.setOnClickListener(
            CommonActionListener(
                500L,
                ViewTreeLifecycleOwner.get(viewBinding.btnBook)?.lifecycleScope ?: MainScope()
            ) { vm.onBookButtonClick() }
        )

        // Add window inset handler
        viewBinding.containerView.setOnApplyWindowInsetsListener { view, windowInsets ->
            viewBinding.viewNavBar.setMargins(
                top = windowInsets.systemWindowInsetTop / resources.displayMetrics.density
            )

            // The top margin gets the inset in density-independent units (72 px at density 3.0
            // becomes 24), while the bottom padding takes the raw pixel value.
            view.updatePadding(
                bottom = windowInsets.systemWindowInsetBottom
            )

            // The insets are returned rather than consumed, so child views still receive them.
            windowInsets
        }

        // Add view model observers
        vm.classLiveData.observe(viewLifecycleOwner, classModelObserver)
        // Profile updates write remainingPointsLabel, which classModelObserver also fills from
        // priceLabel, so whichever emits last decides the text.
        vm.profileLiveData.observe(viewLifecycleOwner, hudStateObserver)
        // Observers typed Void react only to the emission itself and ignore its value.
        vm.notFoundSignal.observe(viewLifecycleOwner, navigateBackObserver)
        vm.titleLiveData.observe(viewLifecycleOwner, instructorIdObserver)
        vm.classReadyLiveData.observe(viewLifecycleOwner, bookingObserver)
        vm.contentParamsLiveData.observe(viewLifecycleOwner, policyObserver)
        vm.loadingLiveData.observe(viewLifecycleOwner, hudVisibilityObserver)
        vm.bookedSignal.observe(viewLifecycleOwner, navigateToUrlObserver)

        // The load is requested only after every observer is attached and classId is set.
        vm.doLoadView()

        // Add Custom Tab support
        chromeCustomTab.bind(requireContext())
        // Tied to the fragment's lifecycle, not the view lifecycle used by the observers.
        lifecycle.addObserver(chromeCustomTab)
    }

    /**
     * The deep link payload is passed unchanged as the parameter of the choose-studio screen.
     */
    override fun onDeepLinkReceived(response: XpassDeepLinkParams) {
        AppNavigator.navigator.router().navigateTo(
            fragment = this,
            nextStep = R.id.xpass_choose_studio,
            param = response.payload
        )
    }

    /**
     * Observer fields are created when the fragment is constructed, so they exist before
     * setUpViews subscribes them.
     */
    @SuppressLint("SetTextI18n")
    private val classModelObserver: Observer<XpassClassModel> = Observer { classModel ->
        Glide.with(this).load(classModel.bannerImageName).into(viewBinding.ivHeader)

        viewBinding.dateLabel.text = classModel.dateLabel
        viewBinding.titleLabel.text = classModel.title
        viewBinding.subtitleLabel.text = classModel.brand.name
        viewBinding.timeLabel.text = classModel.timeRange

        Glide.with(this).load(classModel.instructor.image).into(viewBinding.imgInstructor)

        viewBinding.instructorNameLabel.text = classModel.instructor.name
        viewBinding.instructorTitleLabel.text =
            getString(R.string.xpass_class_instructor_title)
        viewBinding.studioNameLabel.text = classModel.studio.name
        viewBinding.addressLabel.text = classModel.studio.fullAddress
        viewBinding.summaryLabel.text = classModel.description
        // buttonText is a string resource id, resolved here so the label follows the class status.
        viewBinding.btnBook.text = getString(classModel.statusType.buttonText)
        viewBinding.remainingPointsLabel.text = classModel.priceLabel
        // These views are shown only after the first class model arrives.
        viewBinding.vLineOne.isVisible = true
        viewBinding.imgInstructor.isVisible = true
        viewBinding.btnPolicy.isVisible = true
        // The booking area at the bottom is hidden for classes in the past.
        viewBinding.viewBottom.isGone = classModel.isPast
    }

    private val hudStateObserver: Observer<CardSession> = Observer { hudState ->
        viewBinding.remainingPointsLabel.text = hudState.content.title
    }

    /**
     * A booked signal opens the guest error alert, passing in the custom tab helper.
     */
    private val navigateToUrlObserver: Observer<Void> = Observer {
        openChromeTab()
    }

    private val navigateBackObserver: Observer<Void> = Observer { navigateBack() }

    /**
     * The emitted string is forwarded as the instructor screen's parameter.
     */
    private val instructorIdObserver: Observer<String> = Observer {
        navigateToInstructor(it)
    }

    /**
     * classReadyLiveData carries the full class model, which is wrapped into the booking alert
     * parameters.
     */
    private val bookingObserver: Observer<XpassClassModel> = Observer {
        navigateToBooking(it)
    }

    private val policyObserver: Observer<XpassContentParamsModel> = Observer {
        navigateToPolicy(it)
    }

    private val hudVisibilityObserver: Observer<Boolean> = Observer {
        setHudVisible(it)
    }

    private fun openChromeTab() {
        AlertHelper.defaultInstance.showGuestErrorAlert(this, chromeCustomTab)
    }

    private fun navigateBack() {
        AppNavigator.navigator.router().back(this)
    }

    private fun navigateToBooking(classModel: XpassClassModel) {
        // Only the class id is logged before navigating.
        AppLogger.log("handleTapBook: ${classModel.id}")
        AppNavigator.navigator.router().navigateTo(
            fragment = this,
            nextStep = R.id.xpass_booking_alert_fragment,
            param = XpassBookingAlertParamsModel(
                classModel = classModel
            )
        )
    }

    private fun navigateToInstructor(instructorId: String) {
        AppNavigator.navigator.router().navigateTo(
            fragment = this,
            nextStep = R.id.xpass_instructor_fragment,
            param = instructorId
        )
    }

    private fun navigateToPolicy(contentModel: XpassContentParamsModel) {
        AppLogger.log("handleTapPolicy: Tapped ${contentModel.content.title}")
        AppNavigator.navigator.router().navigateTo(
            fragment = this,
            param = contentModel,
            nextStep = R.id.xpass_content_fragment
        )
    }

    /**
     * The view model's loading flag directly toggles the HUD overlay.
     */
    private fun setHudVisible(visible: Boolean) {
        viewBinding.hudView.isVisible = visible
    }
}
