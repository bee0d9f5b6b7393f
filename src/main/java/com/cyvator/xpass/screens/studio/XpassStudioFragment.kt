/*
 * Shows one studio's detail screen and turns user taps into dialer, maps, email or navigation
 * actions. onViewCreated reads the studio identifier argument, attaches click listeners and three
 * list adapters, observes the view model's LiveData and only then calls loadView. Taps go to a
 * handler, which calls a view model publish or toggle method; the view model answers through
 * LiveData, and the matching observer starts an intent or navigates. Back does not close the
 * screen directly: it goes through notifyRefresh, and the refreshEvent observer closes it.
 */
package com.cyvator.xpass.screens.studio

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.viewBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassStudioHours
import com.cyvator.xpass.models.common.XpassStudioModel
import app.location.AppLogger
import app.location.AppNavigator
import databinding.XpassFragmentStudioBinding
import app.di.ViewModelFactory
import extensions.sendEmail
import com.bumptech.glide.Glide
import app.instructor.InstructorAdapter
import kotlinx.coroutines.MainScope
import app.model.AccountType2
import app.studio3.ClassTitleAdapter
import app.studio3.StudioHoursAdapter
import app.studio3.XpassStudioViewModel
import app.ui.CommonActionListener

@SuppressLint("SetTextI18n")
class XpassStudioFragment(viewModelFactory: ViewModelFactory<XpassStudioViewModel>) : BaseFragment(R.layout.xpass_fragment_studio) {

	// region Properties

	companion object {
		/**
		 * Only the bottom padding changes, and it is replaced rather than added to. For example,
		 * padding (16, 16, 16, 0) with a 48 px bottom inset becomes (16, 16, 16, 48), and a second
		 * call with the same insets leaves it at 48.
		 */
		private fun applySystemBottomInset(v: View, insets: WindowInsets): WindowInsets {
			val bottomInset = insets.systemWindowInsetBottom
			v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomInset)
			return insets
		}
	}
	private val viewBinding: XpassFragmentStudioBinding by viewBinding(XpassFragmentStudioBinding::bind)
	private val viewModel: XpassStudioViewModel by viewModels { viewModelFactory }

	/**
	 * These adapters are assigned in onViewCreated before any observer is registered, so the list
	 * observers never see them uninitialised.
	 */
	private lateinit var instructorsAdapter: InstructorAdapter
	private lateinit var hoursAdapter: StudioHoursAdapter
	private lateinit var classOfferingsAdapter: ClassTitleAdapter

	// endregion

	// region BaseFragment

	override fun onViewCreated() {
		val window = requireActivity().window
		// Clearing every system UI flag resets whatever the previous screen set on the shared
		// activity window.
		window.decorView.systemUiVisibility = 0
		// This must run before loadView, the last call below. The cast throws if the argument is
		// missing or is not a String.
		viewModel.identifier = AppNavigator.getNavigator().getArgument(this) as String
		// Each click listener is throttled on the scope of the view's lifecycle owner, or a main scope when there is none
		viewBinding.btnBack.setOnClickListener(CommonActionListener(500L, ViewTreeLifecycleOwner.get(viewBinding.btnBack)?.lifecycleScope ?: MainScope()) { handleBackPressed() })
		viewBinding.btnLike.setOnClickListener(CommonActionListener(500L, ViewTreeLifecycleOwner.get(viewBinding.btnLike)?.lifecycleScope ?: MainScope()) { viewModel.toggleFavorite() })
		viewBinding.btnSeeFullSchedule.setOnClickListener(CommonActionListener(500L, ViewTreeLifecycleOwner.get(viewBinding.btnSeeFullSchedule)?.lifecycleScope ?: MainScope()) { handleLoadFullSchedule() })
		viewBinding.lblMail.setOnClickListener(CommonActionListener(500L, ViewTreeLifecycleOwner.get(viewBinding.lblMail)?.lifecycleScope ?: MainScope()) { handleSelectAddress() })
		viewBinding.lblPhone.setOnClickListener(CommonActionListener(500L, ViewTreeLifecycleOwner.get(viewBinding.lblPhone)?.lifecycleScope ?: MainScope()) { handleSelectPhone() })
		// A tap on the address label publishes the website, which the websiteData observer opens
		// in a maps app.
		viewBinding.lblAddress.setOnClickListener(CommonActionListener(500L, ViewTreeLifecycleOwner.get(viewBinding.lblAddress)?.lifecycleScope ?: MainScope()) { handleSelectWebsite() })
		// Each adapter receives a lambda returning the fragment's lifecycleScope, so the scope is
		// looked up when the adapter calls it.
		instructorsAdapter = InstructorAdapter(viewModel) { lifecycleScope }
		hoursAdapter = StudioHoursAdapter { lifecycleScope }
		classOfferingsAdapter = ClassTitleAdapter { lifecycleScope }
		viewBinding.viewInstructors.adapter = instructorsAdapter
		viewBinding.viewHours.adapter = hoursAdapter
		viewBinding.viewClassesOfferings.adapter = classOfferingsAdapter
		// The root container takes the system bottom inset as padding so its content clears the
		// navigation bar.
		viewBinding.containerTop.setOnApplyWindowInsetsListener { view, insets ->
			applySystemBottomInset(view, insets)
		}
		// Observing with viewLifecycleOwner detaches every observer when the view is destroyed,
		// even if the fragment itself survives.
		viewModel.studioData.observe(viewLifecycleOwner, { handleLoadStudioData(it) })
		viewModel.loading.observe(viewLifecycleOwner, { handleUpdateLoading(it) })
		viewModel.refreshEvent.observe(viewLifecycleOwner, { handleNotifyRefresh(it) })
		viewModel.addressData.observe(viewLifecycleOwner, { handleLoadMail(it) })
		viewModel.phoneData.observe(viewLifecycleOwner, { handleLoadPhone(it) })
		viewModel.websiteData.observe(viewLifecycleOwner, { handleSelectMap(it) })
		viewModel.instructors.observe(viewLifecycleOwner, { handleLoadInstructors(it) })
		viewModel.hours.observe(viewLifecycleOwner, { handleLoadHours(it) })
		viewModel.classNames.observe(viewLifecycleOwner, { handleLoadClassOfferings(it) })
		viewModel.instructorSelectedEvent.observe(viewLifecycleOwner, { handleSelectInstructor(it) })
		viewModel.studioSelectedEvent.observe(viewLifecycleOwner, { handleNavigateToSchedule(it) })
		viewModel.favoriteStatus.observe(viewLifecycleOwner, { handleLoadFavoriteButtonState(it) })
		viewModel.errorMessage.observe(viewLifecycleOwner, { handleShowAlertError(it) })
		viewModel.successMessage.observe(viewLifecycleOwner, { handleShowAlertSuccess(it) })
		viewModel.loadView()
	}

	override fun onStopScreen() {
		// Called when the screen stops, so the refresh started by back is marked done.
		viewModel.notifyRefreshDone()
	}

	// endregion

	// region Actions

	private fun handleBackPressed() {
		// The screen closes later, when refreshEvent reaches handleNotifyRefresh.
		viewModel.notifyRefresh()
	}

	private fun handleSelectPhone() {
		viewModel.publishPhone()
	}

	private fun handleSelectAddress() {
		viewModel.publishAddress()
	}

	private fun handleSelectWebsite() {
		viewModel.publishWebsite()
	}

	private fun handleLoadFullSchedule() {
		viewModel.publishStudio()
	}

	// endregion

	// region Observers

	private fun handleLoadStudioData(studio: XpassStudioModel) {
		AppLogger.log("handleLoadView")
		// Glide.with(this) ties the image request to the fragment's lifecycle.
		Glide.with(this).load(studio.bannerImageName).into(viewBinding.ivHeader)
		viewBinding.lblBrandName.text = studio.getBrand().name
		viewBinding.lblStudioName.text = studio.name
		// The mail label shows fixed text whatever the studio's data is.
		viewBinding.lblMail.text = "info@studio.example"
		// For example, street "1 Main St", city "Austin" and state "TX" give "1 Main St Austin,
		// TX".
		viewBinding.lblAddress.text = studio.street + " " + studio.city + ", " + studio.state
		viewBinding.lblPhone.text = studio.phone
		val whatToBring = studio.whatToBringAndParking
		// isBlank also treats whitespace-only text as empty, so that text hides the section too.
		if (!whatToBring.isBlank()) {
			viewBinding.groupHelpfulInformation.visibility = View.VISIBLE
			viewBinding.lblContentHelpfulInformation.text = whatToBring
		} else {
			viewBinding.groupHelpfulInformation.visibility = View.GONE
		}
		// The studio info group appears only once the first studio data has arrived.
		viewBinding.groupStudioInfo.visibility = View.VISIBLE
	}

	private fun handleLoadFavoriteButtonState(isFavorite: Boolean) {
		AppLogger.log("handleLoadFavoriteButtonState")
		viewBinding.btnLike.setChecked(isFavorite)
	}

	private fun handleLoadPhone(phone: String?) {
		val intent = Intent(Intent.ACTION_DIAL)
		intent.data = Uri.parse(String.format("tel:%s", phone))
		// ACTION_DIAL only opens the dialer with the number filled in and places no call.
		startActivity(intent)
	}

	private fun handleSelectMap(href: String?) {
		val uri = Uri.parse(href)
		val intent = Intent(Intent.ACTION_VIEW, uri)
		// Setting the package means the intent resolves only to the Google Maps app.
		intent.setPackage("com.google.android.apps.maps")
		startActivity(intent)
	}

	private fun handleLoadMail(address: String) {
		sendEmail(this, address)
	}

	private fun handleLoadInstructors(instructors: List<XpassInstructorModel>) {
		instructorsAdapter.setItems(instructors)
		// Each list section is hidden when its list is empty and shown otherwise.
		viewBinding.groupStudioInstructor.visibility = if (instructors.isEmpty()) View.GONE else View.VISIBLE
	}

	private fun handleLoadHours(hours: List<XpassStudioHours>) {
		hoursAdapter.setItems(hours)
		viewBinding.groupHours.visibility = if (hours.isEmpty()) View.GONE else View.VISIBLE
	}

	private fun handleLoadClassOfferings(classOfferings: List<String>) {
		classOfferingsAdapter.setItems(classOfferings)
		viewBinding.groupClassesOffering.visibility = if (classOfferings.isEmpty()) View.GONE else View.VISIBLE
	}

	private fun handleShowAlertSuccess(message: String) {
		AppLogger.log("handleShowAlertSuccess")
		val argument = XpassAlertModel.createSuccess(message)
		argument.setSecondaryButton(0)
		AppNavigator.getNavigator().navigate(this, R.id.xpass_alert_fragment, argument)
	}

	private fun handleShowAlertError(message: String) {
		AppLogger.log("handleShowAlertError")
		val argument = XpassAlertModel.createError(message)
		argument.setSecondaryButton(0)
		AppNavigator.getNavigator().navigate(this, R.id.xpass_alert_fragment, argument)
	}

	private fun handleUpdateLoading(isLoading: Boolean) {
		if (isLoading) viewBinding.hudView.show() else viewBinding.hudView.hide()
	}

	/**
	 * The Void value carries nothing, because the event only signals that the refresh was
	 * requested.
	 */
	private fun handleNotifyRefresh(success: Void?) {
		AppNavigator.getNavigator().close(this)
	}

	private fun handleSelectInstructor(instructor: XpassInstructorModel) {
		// Only the instructor's details are passed on as the navigation argument.
		AppNavigator.getNavigator().navigate(this, R.id.xpass_instructor_fragment, instructor.details)
	}

	private fun handleNavigateToSchedule(studio: XpassStudioModel) {
		// The schedule opens scoped to this studio through the STUDIO account type.
		val argument = XpassScheduleModel(AccountType2.STUDIO, studio = studio)
		AppNavigator.getNavigator().navigate(this, R.id.xpass_schedule_fragment, argument)
	}

	// endregion
}
