/*
 * Runs a registration form screen that seeds a binding model from saved view-model state or
 * navigation arguments, posts a studio-load event, and routes navigation to studio selection or
 * waiver signing. onViewReady builds bindingModel, state updates copy formData back into its
 * fields through bindFormDto, and onPause posts the current form so it can be restored later. A
 * studio picked on another screen comes back through the back-stack savedStateHandle under
 * "studio_selection" and is forwarded as a StudioSelected event. bindingModel is lateinit, so
 * state updates, onPause and navigation touching it must come after onViewReady.
 */
package com.cyvator.auth

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentViewBindingProperty
import com.google.android.material.textfield.TextInputEditText
import com.myperformanceiq.yogasix.R
import com.cyvator.core.auth.RegisterContract
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDto
import databinding.FragmentRegisterBinding
import app.di.ViewModelFactory
import extensions.showKeyboard
import logging.Logger
import app.onboarding2.EmailCheckView
import app.onboarding2.RegisterFragmentArgs
import app.onboarding2.RegistrationViewModel
import app.referral.toStudioNames
import app.registration.RegistrationEvent
import app.registration.RegistrationViewState
import app.registration.ReferralType

class RegisterFragment(
  viewModelFactory: ViewModelFactory<RegisterContract.ViewModel>
) : MvpFragment<RegistrationViewState, RegistrationEvent>(), EmailCheckView {
  override val screenName: String
    get() = "RegisterFragment"

  override val viewModel: RegisterContract.ViewModel by viewModels {
    viewModelFactory
  }

  override val binding: FragmentRegisterBinding by FragmentViewBindingProperty(
    R.layout.fragment_register
  )

  /**
   * Form fields are overwritten only when the state carries formData; a null formData leaves the
   * user's current input as it is.
   */
  override fun onViewStateUpdate(state: RegistrationViewState) {
    super.onViewStateUpdate(state)
    state.formData?.let(::bindFormDto)
  }

  override fun onRetry() {
    // A null referral list also differs from 1, so null or two referrals navigate to studio
    // selection, while exactly one does nothing.
    if (navArgs.mobileReferrals?.size != 1) {
      onNavigationAction(NavigationAction.DisplayScreen("studio_selection"))
    }
  }

  override fun onNavigationAction(action: NavigationAction) {
    Logger.debug(screenName, "onNavigationAction(action=$action)")
    // Only the two named screens are handled here; every other action goes to the base class.
    when (action) {
      is NavigationAction.DisplayScreen -> when (action.screenName) {
        "studio_selection" -> navigateToStudioSelection(getEmailText())
        "sign_waiver" -> navigateToSignWaiver()
        else -> super.onNavigationAction(action)
      }
      else -> super.onNavigationAction(action)
    }
  }

  private fun navigateToSignWaiver() {
    val registrationFormDto = bindingModel.toRegistrationForm()
    // The studio must already be set, since the non-null assertion throws otherwise. loginRequired
    // is true only when a phone argument is present and this is not the mobile offer flow, e.g.
    // phone given and mobileOfferFlow false gives true.
    val action = RegisterFragmentDirections.actionToSignWaiver(
      studioDto = bindingModel.studio!!,
      registrationFormDto = registrationFormDto,
      navParams = navArgs.navParams,
      loginRequired = !navArgs.userPhone.isNullOrEmpty() && bindingModel.mobileOfferFlow.not()
    )
    findNavController().navigate(action)
  }

  private fun navigateToStudioSelection(email: String) {
    // The email passed on is the text currently typed in the email field, not the model's value,
    // and loginRequired is always false on this route.
    findNavController().navigate(
      RegisterFragmentDirections
        .actionToStudioSelection(
          navArgs.navParams,
          bindingModel.toRegistrationForm(),
          email,
          navArgs.userPhone,
          navArgs.mobileReferrals,
          navArgs.referralModeEnabled,
          loginRequired = false
        )
    )
  }

  private lateinit var bindingModel: RegistrationViewModel

  /**
   * For each name, email and phone field, saved formData is preferred over navigation arguments,
   * so edits survive the view being rebuilt.
   */
  override fun onViewReady() {
    super.onViewReady()

    // Initialize view model
    bindingModel = RegistrationViewModel(
      userEmail = viewModel.getState().formData?.email
        ?: navArgs.userEmail,
      userPhone = viewModel.getState().formData?.phone
        ?: navArgs.userPhone,
      mobileReferrals = navArgs.mobileReferrals.toStudioNames(),
      firstName = viewModel.getState().formData?.firstName
        ?: navArgs.firstName,
      lastName = viewModel.getState().formData?.lastName
        ?: navArgs.secondName,
      resources = resources
    ).also { vm ->
      vm.mobileOfferFlow = navArgs.mobileOfferFlow
      vm.studio = navArgs.studio
      vm.referralMode = navArgs.referralModeEnabled
    }

    // With exactly one referral, a missing studio argument falls back to that referral's location;
    // otherwise the studio argument may be null. Both branches prefer a passed-in registration
    // form over a fresh snapshot of the model.
    if (navArgs.mobileReferrals?.size == 1) {
      val registrationFormDto = navArgs.registrationForm
        ?: bindingModel.toRegistrationForm()

      postEvent(
        RegistrationEvent.LoadStudio(
          formData = registrationFormDto,
          studioDto = navArgs.studio ?: navArgs.mobileReferrals?.firstOrNull()?.location
        )
      )
    } else {
      val registrationFormDto = navArgs.registrationForm
        ?: bindingModel.toRegistrationForm()

      postEvent(
        RegistrationEvent.LoadStudio(
          formData = registrationFormDto,
          studioDto = navArgs.studio
        )
      )
    }

    // executePendingBindings pushes the new model into the layout at once instead of waiting for
    // the next frame.
    binding.apply {
      payment = bindingModel
      executePendingBindings()
      rv = this@RegisterFragment
      setupPhoneFocusListener()
      syncEmailTypeface()
      setupPasswordField()
      setupPhoneFormatting()
      setupImeActions()
    }
  }

  override fun onRationaleShown() {
    val model = bindingModel
    val studio = model.studio!!
    // A null email is sent as an empty string, and referral mode picks REFERRAL over REGULAR.
    postEvent(
      RegistrationEvent.RegisterClick(
        studio = studio,
        email = model.getUserEmail().orEmpty(),
        mode = if (navArgs.referralModeEnabled) ReferralType.REFERRAL else ReferralType.REGULAR,
      )
    )
  }

  private fun setupPhoneFocusListener() {
    val boundInput = binding.phoneNumber
    val input = boundInput.editText
    input.setOnFocusChangeListener { view, hasFocus ->
      if (hasFocus.not()) {
        val formField = boundInput.model
        if (formField != null) {
          val errorMessage = if (formField.isValid().not()
            && formField.text.isNotEmpty()
          ) {
            formField.validationRule.errorMessage.resolveToString(resources)
          } else null
          formField.errorMessage = errorMessage
        }
      }
    }
  }

  private fun getEmailText(): String {
    return binding.email.editText.text.toString()
  }

  private val navArgs by navArgs<RegisterFragmentArgs>()

  private fun setupImeActions() {
    val bind = binding
    val firstNameEditText = bind.firstName.editText
    val secondNameEditText = bind.lastName.editText
    val phoneEditText = bind.phoneNumber.editText
    val passwordEditText = bind.password.editText
    val emailEditText = bind.email.editText
    // The focus chain starts as first name, last name, password. Without an email argument it
    // becomes email, first, last, password and phone is locked to its argument; with one it
    // becomes first, last, phone, password and the email field is left out.
    val editTexts = mutableListOf(
      firstNameEditText,
      secondNameEditText,
      passwordEditText
    )

    val email = navArgs.userEmail
    if (email.isNullOrEmpty()) {
      emailEditText.apply {
        isClickable = true
        isFocusable = true
      }

      phoneEditText.apply {
        isClickable = false
        isFocusable = false
        isEnabled = false
      }

      phoneEditText.setText(navArgs.userPhone)
      editTexts.add(0, emailEditText)

      firstNameEditText.setText(navArgs.firstName)
      secondNameEditText.setText(navArgs.secondName)

    } else {
      emailEditText.setText(navArgs.userEmail)
      editTexts.add(2, phoneEditText)
    }

    // The last field gets no NEXT handler; with four fields, i runs 0 to 2 and each NEXT moves
    // focus to entry i + 1.
    for (i in 0..editTexts.size - 2) {
      val editText = editTexts[i]
      editText.imeOptions = EditorInfo.IME_ACTION_NEXT

      editText.setOnEditorActionListener { view, actionId, event ->
        var eventConsumed = false
        when (actionId) {
          EditorInfo.IME_ACTION_NEXT -> {
            editText.clearFocus()
            editTexts[i + 1].requestFocus()
            eventConsumed = true
          }
          else -> {}
        }
        eventConsumed
      }
    }

    // A null or blank email argument focuses the email field; posting defers the focus and
    // keyboard until the view is attached.
    val firstFocus = if (email.isNullOrBlank()) emailEditText else editTexts[0]
    firstFocus.post {
      focusFirstField(firstFocus, this)
    }
  }

  /**
   * Saving on pause lets a later state update restore the typed values through bindFormDto.
   */
  override fun onPause() {
    super.onPause()
    val registration = bindingModel.toRegistrationForm()
    postEvent(RegistrationEvent.SaveRegistrationFormData(registration))
  }

  companion object {
    private fun focusFirstField(field: TextInputEditText, fragment: Fragment) {

      field.requestFocus()
      fragment.showKeyboard()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The selected studio is removed after use so the same result is not handled again when the
    // view is observed anew.
    val backStackEntry = findNavController().currentBackStackEntry
    val savedStateHandle = backStackEntry?.savedStateHandle
    savedStateHandle?.let { handle ->
      val studioSelectionKey = "studio_selection"
      handle.getLiveData<StudioDto>(studioSelectionKey).observe(viewLifecycleOwner) { studio ->
        Logger.debug(screenName, "User selected studio.id=${studio.id}; consuming live data")

        postEvent(RegistrationEvent.StudioSelected(studio))

        handle.remove<StudioDto>(studioSelectionKey)
      }
    }
  }

  private fun setupPasswordField() {
    val binding = binding
    // The password field takes the first-name field's typeface and then has its input masked.
    binding.password.editText.apply {
      typeface = binding.firstName.editText.typeface
      binding.password.editText.transformationMethod =
        PasswordTransformationMethod.getInstance()
    }
  }

  private fun setupPhoneFormatting() {
    val binding = binding
    // The region code is read once from the current state, so later region changes do not affect
    // formatting.
    binding.phoneNumber.editText.addTextChangedListener(
      PhoneNumberFormattingTextWatcher(
        viewModel.getState()
          .regionCode
      )
    )
  }

  private fun syncEmailTypeface() {
    val binding = binding
    binding.email.editText.apply {
      typeface = binding.firstName.editText.typeface
    }
  }

  /**
   * Null strings become empty text, while studio and mobileOfferFlow are copied as they are, null
   * included.
   */
  private fun bindFormDto(formDto: RegistrationFormDto) {
    bindingModel.emailField.text = formDto.email.orEmpty()
    bindingModel.firstNameField.text = formDto.firstName.orEmpty()
    bindingModel.lastNameField.text = formDto.lastName.orEmpty()
    bindingModel.phoneField.text = formDto.phone.orEmpty()
    bindingModel.passwordField.text = formDto.password.orEmpty()
    bindingModel.studio = formDto.studio
    bindingModel.mobileOfferFlow = formDto.mobileOfferFlow
  }
}
