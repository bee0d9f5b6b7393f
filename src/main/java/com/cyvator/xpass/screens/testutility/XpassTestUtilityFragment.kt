/*
 * Test screen that fills three lists and opens many xpass screens with sample data. Studios,
 * instructors and classes come from view model streams and are shown in three recycler views. A
 * button tap calls a view model tap method. The view model then sends a matching event, and an
 * observer here opens the target screen, mostly through AppNavigator and for the intro through the
 * nav controller. setUpViews sets things up in a fixed order: adapters first, then listeners and
 * observers, and only then loadData, so no observer can reach an adapter that is not yet set.
 */
package com.cyvator.xpass.screens.testutility

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.myperformanceiq.yogasix.R
import com.cyvator.core.referral.phone.PhoneParamsModel
import com.cyvator.home.HomeDestinations
import com.cyvator.databinding.XpassFragmentTestUtilityBinding
import com.cyvator.xpass.models.common.XpassAccountModel
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.common.XpassIntroModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.params.XpassAccountsParamsModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import app.accounts.AccountsMode
import app.alert.AlertBackAction
import base.BaseFragment
import base.ViewBindingDelegate
import app.ui.CommonActionListener
import app.di.ViewModelFactory
import app.instructor.InstructorAdapter
import kotlinx.coroutines.MainScope
import app.location.AppLogger
import app.location.AppNavigator
import app.schedule.ScheduleAdapter
import app.studio3.StudioAdapter
import app.model.AccountType2 as AccountType
import com.cyvator.xpass.viewmodels.XpassTestUtilityViewModel

/**
 * Test utility screen with buttons that open the xpass screens.
 */
class XpassTestUtilityFragment(
  viewModelFactory: ViewModelFactory<XpassTestUtilityViewModel>,
) :
  BaseFragment(
    R.layout.xpass_fragment_test_utility
  ) {

  /**
   * Resolved lazily with the injected factory on first access and scoped to this fragment, so the
   * same view model survives view recreation.
   */
  private val viewModel by viewModels<XpassTestUtilityViewModel> { viewModelFactory }
  /**
   * Binding comes from XpassFragmentTestUtilityBinding::bind on the fragment's view; reading it is
   * only meaningful in setUpViews while the view exists.
   */
  private val viewBinding by ViewBindingDelegate(this, XpassFragmentTestUtilityBinding::bind)
  /**
   * The observers are fields, built once per fragment instance and reused each time setUpViews
   * registers them against a new viewLifecycleOwner.
   */
  private val studiosObserver = Observer<List<XpassStudioModel>> { updateStudios(it) }
  private val classesObserver = Observer<List<XpassClassModel>> { updateScheduleEntries(it) }
  private val instructorsObserver = Observer<List<XpassInstructorModel>> { instructors -> updateInstructors(instructors) }
  /**
   * The Void? observers carry no payload; their arrival alone triggers the navigation handler they
   * wrap.
   */
  private val tapBackEvent = Observer<Void?> { onBackTapped(it) }
  private val showBookingAlertEvent = Observer<Void?> { showBookingAlertScreen(it) }
  private val tapAddCardEvent = Observer<Void?> { showAddCardScreen(it) }
  private val showPlansAlertEvent = Observer<Void?> { showPlansAlert(it) }
  private val scheduleUserEvent = Observer<Void?> { scheduleUser(it) }
  private val scheduleStudioEvent = Observer<Void?> { scheduleStudio(it) }
  private val showCardsEvent = Observer<Void?> { showCardsScreen(it) }
  private val showPurchaseEvent = Observer<Void?> { showPurchaseScreen(it) }
  private val showPlansEvent = Observer<Void?> { showPlansScreen(it) }
  private val showInstructorEvent = Observer<Void?> { showInstructorScreen(it) }
  private val showIntroEvent = Observer<Void?> { showIntroScreen(it) }
  private val tapContentEvent = Observer<Void?> { showContentScreen(it) }
  private val showWelnoRioEvent = Observer<Void?> { showWelnoRioScreen(it) }
  private val showOnboardingEvent = Observer<Void?> { showOnboardingScreen(it) }
  private val showFilterEvent = Observer<Void?> { showFilterScreen(it) }
  private val showPhoneEvent = Observer<Void?> { showPhoneScreen(it) }
  private val showAccountEvent = Observer<Void?> { showAccountScreen(it) }

  /**
   * lateinit and assigned in setUpViews; the list observers would throw if data arrived before
   * setUpViews ran, which its ordering rules out.
   */
  private lateinit var viewInstructorAdapter: InstructorAdapter
  private lateinit var viewScheduleEntryAdapter: ScheduleAdapter
  private lateinit var viewStudioAdapter: StudioAdapter

  /**
   * Replaces the class list through the adapter's replaceItems, unlike the other two lists, which
   * use setItems.
   */
  private fun updateScheduleEntries(data: List<XpassClassModel>) {
    viewScheduleEntryAdapter.replaceItems(data)
  }

  private fun updateInstructors(data: List<XpassInstructorModel>) {
    viewInstructorAdapter.setItems(data)
  }

  /**
   * The studio list is capped before display.
   */
  private fun updateStudios(data: List<XpassStudioModel>) {
    // take returns at most the first 10 in order: 25 studios show the first 10, 3 show all 3, and
    // an empty list clears the adapter.
    val take = data.take(10)
    viewStudioAdapter.setItems(take)
  }

  /**
   * Opens the accounts screen in CLAIM mode with five dummy accounts and a fixed test e-mail,
   * pushed with navigateWithParams.
   */
  private fun showAccountScreen(arg: Void?) {
    AppLogger.log("handleShowAccount")
    val params = XpassAccountsParamsModel(
      AccountsMode.CLAIM,
      XpassAccountModel.dummyList(5),
      "test.user@mail.example"
    )
    AppNavigator.getInstance().navigateWithParams(this, R.id.xpass_accounts_fragment, params)
  }

  /**
   * The content screen is opened with presentWithParams, while every other parameterised screen
   * here uses navigateWithParams.
   */
  private fun showContentScreen(arg: Void?) {
    AppLogger.log("handleTapContent")
    val params = XpassContentParamsModel.dummy()
    AppNavigator.getInstance().presentWithParams(this, R.id.xpass_content_fragment, params)
  }

  /**
   * No params are passed; the add card screen gets only its destination id.
   */
  private fun showAddCardScreen(arg: Void?) {
    AppLogger.log("handleTapAddCard")
    AppNavigator.getInstance().navigate(this, R.id.xpass_add_card_fragment)
  }

  /**
   * Delegates the back step to AppNavigator rather than the nav controller used by
   * showIntroScreen.
   */
  private fun onBackTapped(arg: Void?) {
    AppLogger.log("handleTapBack")
    AppNavigator.getInstance().navigateBack(this)
  }

  /**
   * Same as scheduleUser except for state STUDIO; both build a fresh sample studio per tap.
   */
  private fun scheduleStudio(arg: Void?) {
    AppLogger.log("handleTapScheduleStudio")
    val params = XpassScheduleModel(
      state = AccountType.STUDIO,
      studio = XpassStudioModel.createSample().also {
        // The identifier is overwritten after createSample returns, so the sample's own identifier
        // is not what the schedule screen receives.
        it.identifier = "purebarre-demo"
      })
    AppNavigator.getInstance().navigateWithParams(this, R.id.xpass_schedule_fragment, params)
  }

  /**
   * Opens the schedule screen in USER state for the same sample studio identifier used by
   * scheduleStudio.
   */
  private fun scheduleUser(arg: Void?) {
    AppLogger.log("handleTapScheduleUser")
    val params = XpassScheduleModel(
      state = AccountType.USER,
      studio = XpassStudioModel.createSample().also {
        it.identifier = "purebarre-demo"
      })
    AppNavigator.getInstance().navigateWithParams(this, R.id.xpass_schedule_fragment, params)
  }

  /**
   * Builds an error alert with a long placeholder text and two buttons, then opens it on the
   * generic alert destination.
   */
  private fun showPlansAlert(arg: Void?) {
    AppLogger.log("handleTapShowPlans")
    val params =
      XpassAlertModel.createError("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.").apply {
        // Both button handlers are empty lambdas; only the button titles come from resources.
        setPrimaryButton(R.string.xpass_dummy_button_title_primary) {}
        setSecondaryButton(R.string.xpass_dummy_button_title_secondary) {}
        // Sets the alert's back action to SECONDARY.
        alertBackAction = AlertBackAction.SECONDARY
      }
    AppNavigator.getInstance().navigateWithParams(this, R.id.xpass_alert_fragment, params)
  }

  /**
   * Wraps one sample class in XpassBookingAlertParamsModel, so the booking alert always shows the
   * same sample class.
   */
  private fun showBookingAlertScreen(arg: Void?) {
    AppLogger.log("handleTapShowPlans")
    val params = XpassBookingAlertParamsModel(XpassClassModel.createSample())
    AppNavigator.getInstance().navigateWithParams(this, R.id.xpass_booking_alert_fragment, params)
  }

  /**
   * Cards, choose studio, onboarding and plans screens are all opened with navigate and no params.
   */
  private fun showCardsScreen(arg: Void?) {
    AppLogger.log("handleTapShowCards")
    AppNavigator.getInstance().navigate(this, R.id.xpass_cards_fragment)
  }

  /**
   * This handler opens the choose studio destination.
   */
  private fun showWelnoRioScreen(arg: Void?) {
    AppLogger.log("handleTapShowChooseScreen")
    AppNavigator.getInstance().navigate(this, R.id.xpass_choose_studio_fragment)
  }

  private fun showFilterScreen(arg: Void?) {
    AppLogger.log("handleTapShowFilter")
    val params = XpassFilterParamsModel.dummy()
    AppNavigator.getInstance().navigateWithParams(this, R.id.xpass_filter_fragment, params)
  }

  /**
   * Only the dummy instructor's id is passed, not the model, so the instructor screen has to work
   * from that id.
   */
  private fun showInstructorScreen(arg: Void?) {
    AppLogger.log("handleTapShowInstructor")
    val params = XpassInstructorModel.dummy().id
    AppNavigator.getInstance().navigateWithParams(this, R.id.xpass_instructor_fragment, params)
  }

  /**
   * The only handler that uses findNavController and a HomeDestinations direction instead of
   * AppNavigator; it passes a default-constructed XpassIntroModel.
   */
  private fun showIntroScreen(arg: Void?) {
    AppLogger.log("handleTapShowIntro")
    findNavController().navigate(HomeDestinations.xpassIntro(XpassIntroModel()))
  }

  private fun showOnboardingScreen(arg: Void?) {
    AppLogger.log("handleTapShowCards")
    AppNavigator.getInstance().navigate(this, R.id.xpass_onboarding_fragment)
  }

  /**
   * The phone screen gets PhoneParamsModel.sample(), which comes from the core referral package
   * rather than the xpass models.
   */
  private fun showPhoneScreen(arg: Void?) {
    AppLogger.log("handleTapShowFilter")
    val params = PhoneParamsModel.sample()
    AppNavigator.getInstance().navigateWithParams(this, R.id.xpass_phone_fragment, params)
  }

  private fun showPlansScreen(arg: Void?) {
    AppLogger.log("handleTapShowPlans")
    AppNavigator.getInstance().navigate(this, R.id.xpass_plans_fragment)
  }

  /**
   * Passes a sample purchase model to the purchase destination.
   */
  private fun showPurchaseScreen(arg: Void?) {
    AppLogger.log("handleTapShowPurchase")
    val params = XpassPurchaseModel.sample()
    AppNavigator.getInstance().navigateWithParams(this, R.id.xpass_purchase_fragment, params)
  }

  /**
   * Called to wire the view; the order inside matters because the observers write into the
   * adapters assigned at the top.
   */
  override fun setUpViews() {
    // Each adapter gets the view model and a lambda that returns the fragment's lifecycleScope, so
    // the scope is read when the adapter asks for it, not at construction.
    viewStudioAdapter = StudioAdapter(viewModel) { lifecycleScope }
    viewInstructorAdapter = InstructorAdapter(viewModel) { lifecycleScope }
    viewScheduleEntryAdapter = ScheduleAdapter(viewModel) { lifecycleScope }

    // Every button below follows one pattern: a CommonActionListener built with 500L, a coroutine
    // scope, and a block that calls one view model tap method.
    with(viewBinding) {
      rvStudios.adapter = viewStudioAdapter
      rvInstructors.adapter = viewInstructorAdapter
      rvClasses.adapter = viewScheduleEntryAdapter

      // The scope is the button's view tree lifecycle owner's lifecycleScope. If no owner is found
      // it falls back to a new MainScope, which is not tied to the view's lifecycle.
      btnBack.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnBack.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapBack() })

      // As for btnBack; only the button and the view model method differ.
      btnShowBookingAlert.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowBookingAlert.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapBookingAlert() })

      btnAddCard.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnAddCard.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapAddCard() })

      btnShowAlert.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowAlert.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowAlert() })

      btnScheduleUser.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnScheduleUser.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapScheduleUser() })

      btnScheduleStudio.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnScheduleStudio.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapScheduleStudio() })

      btnShowCards.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowCards.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowCards() })

      btnShowPurchase.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowPurchase.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowPurchase() })

      btnShowInstructor.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowInstructor.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowInstructor() })

      btnShowPlans.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowPlans.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowPlans() })

      btnShowIntro.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowIntro.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowIntro() })

      btnShowContent.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowContent.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowContent() })

      // This button calls onTapShowWelnoRio, whose event is handled by showWelnoRioScreen and
      // opens the choose studio destination.
      btnShowWelnoRio.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowWelnoRio.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowWelnoRio() })

      btnShowOnBoarding.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowOnBoarding.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowOnboarding() })

      btnShowFilter.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowFilter.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowFilter() })

      btnShowPhone.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowPhone.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowPhone() })

      btnShowAccount.setOnClickListener(
        CommonActionListener(
          500L,
          scope = btnShowAccount.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        ) { viewModel.onTapShowAccount() })
    }

    // Observing with viewLifecycleOwner removes each observer when the view is destroyed. Because
    // the observers are fields, registering again on a new view reuses the same instances.
    viewModel.studiosEvent().observe(viewLifecycleOwner, studiosObserver)
    viewModel.classesEvent().observe(viewLifecycleOwner, classesObserver)
    viewModel.instructorsEvent().observe(viewLifecycleOwner, instructorsObserver)
    // Each tap event is paired with one handler, and the handler name does not always match the
    // event: showPlansAlertEvent opens the alert screen, and tapContentEvent presents the content
    // screen.
    viewModel.tapBackEvent().observe(viewLifecycleOwner, tapBackEvent)
    viewModel.showBookingAlertEvent().observe(viewLifecycleOwner, showBookingAlertEvent)
    viewModel.tapAddCardEvent().observe(viewLifecycleOwner, tapAddCardEvent)
    viewModel.showPlansAlertEvent().observe(viewLifecycleOwner, showPlansAlertEvent)
    viewModel.scheduleUserEvent().observe(viewLifecycleOwner, scheduleUserEvent)
    viewModel.scheduleStudioEvent().observe(viewLifecycleOwner, scheduleStudioEvent)
    viewModel.showCardsEvent().observe(viewLifecycleOwner, showCardsEvent)
    viewModel.showPurchaseEvent().observe(viewLifecycleOwner, showPurchaseEvent)
    viewModel.showInstructorEvent().observe(viewLifecycleOwner, showInstructorEvent)
    viewModel.showPlansEvent().observe(viewLifecycleOwner, showPlansEvent)
    viewModel.showIntroEvent().observe(viewLifecycleOwner, showIntroEvent)
    viewModel.tapContentEvent().observe(viewLifecycleOwner, tapContentEvent)
    viewModel.showWelnoRioEvent().observe(viewLifecycleOwner, showWelnoRioEvent)
    viewModel.showOnboardingEvent().observe(viewLifecycleOwner, showOnboardingEvent)
    viewModel.showFilterEvent().observe(viewLifecycleOwner, showFilterEvent)
    viewModel.showPhoneEvent().observe(viewLifecycleOwner, showPhoneEvent)
    viewModel.showAccountEvent().observe(viewLifecycleOwner, showAccountEvent)
    // Called last so that any list data it produces reaches observers that are already attached
    // and adapters that are already set.
    viewModel.loadData()
  }

  /**
   * Forwards the stop callback to the view model; nothing here is torn down itself.
   */
  override fun onStopScreen() {
    viewModel.onStop()
  }

}
