/*
 * Shows a searchable list of studios during sign-up and turns the user's picks into navigation.
 * Once LocationFragment reports a location, or reports none, a LoadStudios event goes to the view
 * model. Each StudiosViewState it emits sets the layout flags and rebuilds the grouped adapter
 * list. Item clicks go back as events, and the view model answers with navigation actions. A
 * chosen studio is written into the previous back-stack entry's SavedStateHandle as a StudioDto
 * plus an is-registered flag.
 */
package com.cyvator.auth

import android.location.Location
import android.os.Bundle
import com.tbruyelle.rxpermissions2.RxPermissions
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import com.cyvator.core.LastKnownLocation
import com.cyvator.core.LocationFragment
import com.cyvator.core.auth.StudioSelectionContract
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDto
import com.cyvator.databinding.FragmentStudioSelectionBinding
import app.registration.StudiosEvent
import app.registration.StudiosViewState
import app.registration.StudioNavData
import app.list.HeaderItem
import adapter.AdapterItem
import adapter.DatePickerAdapter
import studios.EmptyStudioItem
import studios.StudioItem
import app.onboarding2.AuthView
import app.onboarding2.StudioSelectionFragmentArgs
import app.di.ViewModelFactory
import app.binding.FragmentViewBindingProperty
import extensions.hideKeyboard
import extensions.textChanges
import logging.debug
import logging.info
import studio.toStudio
import studio.toStudioDto

/**
 * The factory is only used by the lazy viewModels delegate, so the view model is created the first
 * time viewModel is read.
 */
class StudioSelectionFragment(viewModelFactory: ViewModelFactory<StudioSelectionContract.ViewModel>) :
  LocationFragment<StudiosViewState, StudiosEvent>(), AuthView {
  override val viewModel: StudioSelectionContract.ViewModel by viewModels { viewModelFactory }
  override val binding by FragmentViewBindingProperty<StudioSelectionFragment, FragmentStudioSelectionBinding>(R.layout.fragment_studio_selection)
  override val screenName = "StudioSelectionFragment"
  /**
   * The adapter belongs to the fragment instance rather than the view, and onViewReady attaches it
   * to the list each time a view is built.
   */
  private val adapter = DatePickerAdapter()
  private val args: StudioSelectionFragmentArgs by navArgs()

  override fun onViewStateUpdate(state: StudiosViewState) {
    with(binding) {
      flagFive = state.isLoading
      // Loading and error state are exclusive here: while loading, only flagFive is true; with an
      // error, flagThree is true and flagTwo and flagSix are false; flagSix also needs
      // displaySearchBar.
      flagTwo = !state.isLoading && state.errorMessage == null
      flagSix =
          state.displaySearchBar && !state.isLoading && state.errorMessage == null
      flagThree = state.errorMessage != null

      renderStudioList(state)
    }
  }

  override fun navigateBack() {
    hideKeyboard()
    binding.searchEditText.setText("")
  }

  override fun showProgress() {
    findNavController().popBackStack()
  }

  override fun onNavigationAction(action: NavigationAction) {
    when (action) {
      is NavigationAction.DisplayScreen -> {
        when (action.screenName) {
          "register" -> {
            // The cast throws ClassCastException if a "register" action carries data other than
            // StudioNavData.
            val navData = action.data as StudioNavData
            findNavController().navigate(
                StudioSelectionFragmentDirections.toRegister(
                    email = args.userEmail,
                    studio = navData.studio.toStudioDto(),
                    userPhone = args.userPhone,
                    isFormEnabled = args.registrationForm?.isFormEnabled ?: false,
                    navParams = args.navParams,
                    restoredFormData = args.registrationForm,
                    mobileReferrals = args.mobileReferrals,
                    referralModeEnabled = args.referralModeEnabled,
                ))
          }

          "studio_detail" -> {
            val navData = action.data as StudioNavData
            findNavController().navigate(
                StudioSelectionFragmentDirections.navigateToStudioDetail(
                    studioId = navData.studio.id,
                    activeMode = true,
                    userEmail = args.userEmail,
                    userPhone = args.userPhone,
                    isRegistered = navData.isRegistered,
                    mobileReferrals = args.mobileReferrals,
                    isFormEnabled = args.registrationForm?.isFormEnabled ?: false,
                    referralModeEnabled = args.referralModeEnabled,
                    referralId = navData.studio.referralId?.toString()))
          }

          "home" -> {
            findNavController().navigate(StudioSelectionFragmentDirections.toWelcomeHome())
          }

          else -> {
            super.onNavigationAction(action)
          }
        }
      }
      is NavigationAction.CloseScreenWithResults -> {
        debug(screenName, "Studio selected, updating SavedStateHandle")

        // Convert Studio to StudioDto result for the previous screen
        val studio = action.data as Studio
        val navResult = studio.toStudioDto()

        // Check if user is already registered
        val userStudios = viewModel.getState().userStudios
        // Registration is judged by id against the view model's current userStudios: a selected
        // studio with id 7 counts as registered only if a user studio with id 7 exists.
        val isAlreadyRegistered = userStudios.any { it.id == navResult.id }

        // With no previous entry nothing is stored, but onAction still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
          set("studio_selection", navResult)
          set("studio_selection_is_registered", isAlreadyRegistered)
        }

        onAction()
      }
      else -> super.onNavigationAction(action)
    }
  }

  /**
   * With 2 user studios and 3 others, outside guest and referral mode, this builds 7 items:
   * header, 2 studios, header, 3 studios. In referral mode user studios are left out, so an empty
   * otherStudios gives an empty list, because EmptyStudioItem is only added when userStudios is
   * also empty.
   */
  private fun renderStudioList(state: StudiosViewState) {
    // Method references give every StudioItem the same two callbacks, which post events and never
    // navigate directly.
    val studioContinueClickListener: (Studio, Boolean) -> Unit = ::onContinueClick

    val studioSelectedClickListener: (Studio, Boolean) -> Unit = ::onStudioItemClick

    val items = mutableListOf<AdapterItem<*>>()

    // Section "Your studios"
    if (state.userStudios.isNotEmpty() && state.referralModeEnabled.not()) {
      val formattedValue = getString(R.string.studio_selection_your_studios)
      items.add(HeaderItem(formattedValue))
      state.userStudios.forEach {
        items.add(
            StudioItem(
                it,
                isRegistered = true,
                isActiveMode = state.isGuestMode,
                studioContinueClickListener,
                studioSelectedClickListener,
            ))
      }
    }

    // Section "Other studios"
    if (state.otherStudios.isNotEmpty()) {
      // In guest mode the other studios still get their items, just without a header.
      if (!state.isGuestMode && !state.referralModeEnabled && state.userStudios.isNotEmpty()) {
        // Display header only outside guest and referral modes when the user has own studios
        val formattedValue = getString(R.string.studio_selection_other_studios)
        items.add(HeaderItem(formattedValue))
      }

      state.otherStudios.forEach {
        items.add(
            StudioItem(
                it,
                isRegistered = false,
                isActiveMode = state.isGuestMode,
                studioContinueClickListener,
                studioSelectedClickListener,
            ))
      }
    } else {
      // No results were found
      if (state.userStudios.isEmpty()) {
        items.add(EmptyStudioItem())
      }
    }

    adapter.submitList(items, true)
  }

  private fun onContinueClick(studio: Studio, isActiveMode: Boolean) {
    // The Boolean reported by the item is forwarded unchanged as isRegistered.
    postEvent(StudiosEvent.AuthNavigation(studio = studio, isRegistered = isActiveMode))
  }

  private fun onStudioItemClick(studio: Studio, isActiveMode: Boolean) {
    postEvent(StudiosEvent.StudioItemClick(studio = studio, isRegistered = isActiveMode))
  }

  /**
   * Exposes the delegated binding to callers outside the fragment.
   */
  fun binding(): FragmentStudioSelectionBinding = binding

  override fun onCreate(savedInstanceState: Bundle?) {
    // LocationFragment asks these for the location permission in its onCreate
    rxPermissions = RxPermissions(this)
    // The permission helper must exist before super.onCreate runs.
    super.onCreate(savedInstanceState)
  }

  override fun onDataChanged() {
    // Reloading is left to the view model through a Refresh event.
    postEvent(StudiosEvent.Refresh)
  }

  override fun onViewReady() {
    with(binding) {
      list.layoutManager = LinearLayoutManager(requireContext())
      list.adapter = adapter
      // Every text change, including the empty text set by navigateBack, posts a search event and
      // sets flagOne only for non-empty text; bindToLifecycle ties the subscription to the
      // lifecycle.
      searchEditText
          .textChanges()
          .subscribe {
            postEvent(StudiosEvent.SearchTextUpdate(it))
            flagOne = it.isNotEmpty()
          }
          .bindToLifecycle()
      // The layout binding uses the fragment itself as its presenter.
      presenter = this@StudioSelectionFragment

      // Guest mode comes from the navigation arguments and is fixed for this screen instance.
      flagFour = args.guestMode
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The current entry's handle receives results written by screens opened from here, and they
    // are relayed one level further back.
    val currentBackStackEntry = findNavController().currentBackStackEntry
    val savedStateHandle = currentBackStackEntry?.savedStateHandle

    savedStateHandle?.let { handle ->
      // Results received here are forwarded to the previous screen
      val previousBackStackEntry = findNavController().previousBackStackEntry
      // getLiveData also delivers a value that is already stored, so a result set before the view
      // was recreated is still handled.
      val liveData = handle.getLiveData<StudioDto>("studio_selection")
      liveData.observe(viewLifecycleOwner) { navResult ->
        info(screenName, "User selected studio.id=${navResult.id}; consuming live data")

        previousBackStackEntry?.savedStateHandle?.set("studio_selection", navResult)
        // A new observer on the registered flag is added for each studio result, and each one
        // copies the flag to the previous entry.
        val registeredLiveData = handle.getLiveData<Boolean>("studio_selection_is_registered")
        registeredLiveData.observe(viewLifecycleOwner) { isRegistered ->
          previousBackStackEntry?.savedStateHandle?.set("studio_selection_is_registered", isRegistered)
        }
        onAction()
      }
    }
  }

  override fun onLocationUnavailable() {
    // Each referral is turned into a Studio carrying its referralId. Referrals with no location,
    // or whose conversion gives null, are dropped. The list is null when there are no referral
    // arguments.
    val mobileReferrals = args.mobileReferrals?.mapNotNull { referral ->
      referral.location?.toStudio()?.let { studio ->
        studio.apply { this.referralId = referral.referralId }
      }
    }?.toCollection(ArrayList())
    postEvent(
        StudiosEvent.LoadStudios(
            userEmail = args.userEmail,
            location = LastKnownLocation.get(),
            studios = mobileReferrals,
            referralModeEnabled = args.referralModeEnabled,
            guestMode = args.guestMode
        )
    )
  }

  override fun onLocationReceived(location: Location) {
    // Same referral conversion as onLocationUnavailable, but with the received coordinates.
    val mobileReferrals = args.mobileReferrals?.mapNotNull { referral ->
      referral.location?.toStudio()?.let { studio ->
        studio.apply { this.referralId = referral.referralId }
      }
    }?.toCollection(ArrayList())
    postEvent(
        StudiosEvent.LoadStudios(
            userEmail = args.userEmail,
            location = LatLng(location.latitude, location.longitude),
            studios = mobileReferrals,
            referralModeEnabled = args.referralModeEnabled,
            guestMode = args.guestMode
        )
    )
  }

  /**
   * An empty companion object that only exists as a target for extension members.
   */
  companion object
}
