/*
 * Shows an instructor's profile and class list, with every screen update driven by LiveData
 * observers on the view model. setupViews reads the instructor id argument, wires the schedule
 * adapter, the back button and inset handling, and registers all observers before calling
 * loadInstructor. Class selection and booking events become navigation to the class detail and
 * booking alert destinations. A booking-blocked event shows a guest alert that uses the custom tab
 * helper bound during setup. Deep links forward their params to the choose-studio destination.
 */
package com.cyvator.xpass.screens.instructor

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.viewBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.databinding.XpassFragmentInstructorBinding
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import app.di.ViewModelFactory
import ui.extensions.loadImage
import ui.extensions.upperCaseForBrand
import app.instructor.InstructorViewModel
import kotlinx.coroutines.MainScope
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator
import app.schedule.ScheduleAdapter
import app.ui.CommonActionListener
import app.ui.DeepLinkCallback

 /**
  * The injected factory is used only by viewModels to build an InstructorViewModel scoped to this
  * fragment.
  */
 class XpassInstructorFragment(viewModelFactory: ViewModelFactory<InstructorViewModel>) :
    BaseFragment(R.layout.xpass_fragment_instructor), DeepLinkCallback {

    private val viewModel: InstructorViewModel by viewModels { viewModelFactory }
    private val viewBinding by viewBinding(XpassFragmentInstructorBinding::bind)

    private lateinit var rvClassesAdapter: ScheduleAdapter
    /**
     * Bound to the context and added as a lifecycle observer in setupViews, then handed to the
     * guest error alert.
     */
    private val chromeCustomTab = ChromeCustomTab(false)
    override fun setupViews() {
        // The navigation argument must be a String id, because null or any other type makes this
        // cast throw; it is set before loadInstructor runs.
        viewModel.instructorId = AppNavigator.instance.getArgument(this) as String
        val ctx = viewBinding

        // The adapter gets the view model and a lambda that yields this fragment's lifecycleScope.
        rvClassesAdapter = ScheduleAdapter(viewModel) { lifecycleScope }
        ctx.rvClasses.adapter = rvClassesAdapter

        // Debounced click; uses a main scope when the button has no lifecycle owner
        val btnBack = ctx.btnBack
        val clickScope = btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        btnBack.setOnClickListener(CommonActionListener(500L, clickScope) {
            viewModel.notifyLoadError()
        })
        // Only the bottom system-window inset replaces the list's bottom padding, so a 48px inset
        // gives paddingBottom 48 while the left, top and right padding stay; the same insets
        // object is returned.
        ctx.rvClasses.setOnApplyWindowInsetsListener { _, insets ->
            val paddingBottom = insets.systemWindowInsetBottom
            ctx.rvClasses.setPadding(
                ctx.rvClasses.paddingLeft,
                ctx.rvClasses.paddingTop,
                ctx.rvClasses.paddingRight,
                paddingBottom
            )
            insets
        }

        // Tied to viewLifecycleOwner, so these observers go away with the view rather than the
        // fragment.
        viewModel.instructorData.observe(viewLifecycleOwner, instructorObserver)
        viewModel.loadingData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.loadErrorData.observe(viewLifecycleOwner, loadErrorObserver)
        viewModel.classesData.observe(viewLifecycleOwner, classesObserver)
        viewModel.selectedClassData.observe(viewLifecycleOwner, classSelectedObserver)
        viewModel.classDetailData.observe(viewLifecycleOwner, bookClassObserver)
        viewModel.bookingBlockedData.observe(viewLifecycleOwner, guestErrorObserver)

        viewModel.loadInstructor()

        chromeCustomTab.bind(requireContext())
        lifecycle.addObserver(chromeCustomTab)
    }

    override fun onRetry() {
        viewModel.notifyLoadFailed()
    }

    /**
     * The address and studio name are null when there is no studio; the title then falls back to
     * the brand name alone, otherwise it is the brand and studio names joined by one space.
     */
    @SuppressLint("SetTextI18n")
    private val instructorObserver = Observer<XpassInstructorModel> { instructorData ->
        with(viewBinding) {
            ivHeader.loadImage(instructorData.imageUrl)
            lblInstructorName.text = instructorData.name
            lblInstructorTitle.text = instructorData.title

            lblAddress.text = instructorData.studio?.fullAddress
            val brandName = instructorData.brand.name.upperCaseForBrand()
            val studioName = instructorData.studio?.name?.upperCaseForBrand()
            lblTitle.text = if (studioName != null) "$brandName $studioName" else brandName
            lblClassName.text = getString(
                R.string.instructor_classes_placeholder,
                instructorData.name
            )
        }
    }

    /**
     * The header above the list is hidden whenever the class list is empty and shown otherwise.
     */
    private val classesObserver = Observer<List<XpassClassModel>> { classes ->
        rvClassesAdapter.replaceItems(classes)
        val hasClasses = classes.isNotEmpty()
        viewBinding.lblClassName.visibility = if (hasClasses) View.VISIBLE else View.GONE
    }

    private val loadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading)
            viewBinding.hudView.show()
        else
            viewBinding.hudView.hide()
    }

    /**
     * Any load-error event closes this screen by navigating back.
     */
    private val loadErrorObserver = Observer<Void> {
        AppNavigator.instance.navigateBack(this)
    }

    /**
     * A selected class is sent to openClass, which passes only its id on.
     */
    private val classSelectedObserver = Observer<XpassClassModel> { selectedClass ->
        openClass(selectedClass)
    }

    private val bookClassObserver = Observer<XpassClassModel> { xpassClass ->
        openBooking(xpassClass)
    }

    /**
     * Fired when booking is blocked; the alert is given this fragment and the bound custom tab
     * helper.
     */
    private val guestErrorObserver = Observer<Void> {
        AlertHelper.defaultInstance.showGuestErrorAlert(this, chromeCustomTab)
    }

    private fun openClass(xpassClass: XpassClassModel) {
        val args = xpassClass.id
        AppNavigator.instance.navigateTo(this, R.id.xpass_class_fragment, args)
    }

    /**
     * The booking alert gets the whole class wrapped in a params model, not just its id.
     */
    private fun openBooking(xpassClass: XpassClassModel) {
        AppLogger.log("handleTapBook: Tapped ${xpassClass.title}")
        val args = XpassBookingAlertParamsModel(xpassClass)
        AppNavigator.instance.navigateTo(this, R.id.xpass_booking_alert_fragment, args)
    }

    /**
     * Only response.params is forwarded; the deep link response itself is not kept.
     */
    override fun onDeepLinkReceived(response: XpassDeepLinkParams) {
        AppNavigator.instance.navigateTo(this, R.id.xpass_choose_studio, response.params)
    }
}
