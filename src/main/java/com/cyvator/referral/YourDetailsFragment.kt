/*
 * Runs the registration details form. onViewReady builds a YourDetailsViewModel from the
 * navigation arguments, binds it and the fragment into the layout, and then sets up phone
 * validation, password masking, phone formatting and keyboard Next chaining. View-state updates
 * fill the form from saved form data, or from the argument form when nothing is saved, and onPause
 * posts the current form back as a save event. DisplayScreen actions naming the sign-waiver or
 * studio-selection screen navigate onward with the form. Because bindingModel is lateinit, every
 * member that reads it must run after onViewReady.
 */
package com.cyvator.referral

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory
import app.onboarding.RefreshableView
import app.onboarding.YourDetailsFragmentArgs
import app.onboarding.YourDetailsViewModel
import app.registration.RegistrationEvent
import app.registration.RegistrationViewState
import databinding.FragmentYourDetailsBinding
import app.ui.extensions.FragmentUtils
import com.google.android.material.textfield.TextInputEditText
import com.myperformanceiq.yogasix.R
import com.cyvator.auth.RegisterFragmentDirections
import app.registration.ReferralType
import com.cyvator.core.auth.RegisterContract
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction

class YourDetailsFragment(
    viewModelFactory: ViewModelFactory<RegisterContract.ViewModel>
) : MvpFragment<
    RegistrationViewState,
    RegistrationEvent
          >(),
    RefreshableView {

    companion object
    {
        private const val SCREEN_SIGN_WAIVER: String = "sign_waiver"

        private const val SCREEN_STUDIO_SELECTION: String = "studio_selection"
    }

    // Assigned in onViewReady. Navigation, bindForm, onPause and onRationaleShown all read it, and
    // a read before that assignment throws.
    private lateinit var bindingModel: YourDetailsViewModel

    // The viewModels delegate uses the injected factory only on first access, so the view model is
    // created lazily.
    override val viewModel: RegisterContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentYourDetailsBinding by FragmentViewBindingProperty(R.layout.fragment_your_details)

    private val args: YourDetailsFragmentArgs by navArgs()

    // loginRequired is true only when the phone argument is null. The caller here passes
    // args.userPhone.
    private fun navigateToStudioSelection(numericPhoneNumber: String?) {

        findNavController()
            .navigate(
                RegisterFragmentDirections.actionToStudioSelection(
                    args.navParams,
                    registrationForm = bindingModel.toRegistrationForm(),
                    userEmail = null, userPhone = numericPhoneNumber, mobileReferrals = null, referralModeEnabled = true,
                    loginRequired = numericPhoneNumber == null
                )
        )
    }

    // Requires a studio in the arguments, because the !! throws when studio is null.
    private fun navigateToSignWaiver() {

        findNavController().navigate(
            RegisterFragmentDirections.actionToSignWaiver(
                args.studio!!,
                registrationFormDto = bindingModel.toRegistrationForm(),
                navParams = args.navParams,
                loginRequired = true
            )
        )
    }

    private fun setupPhoneFocusListener() {
        with(binding) {
            // Validates only when the field loses focus. An empty or valid value clears the error,
            // and any other value shows the rule's message resolved against the fragment's
            // resources.
            phoneNumber.editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus.not()) {
                    phoneNumber.getContent()?.let {
                        it.errorMessage = if (it.isValid() || it.text.isEmpty()) {
                            null
                        } else {
                            it.validationRule.errorMessage.resolveToString(resources)
                        }
                    }
                }
            }
        }
    }

    private fun setupImeActions() {
        with(binding) {
            val editTexts = mutableListOf(
                firstName.editText,
                lastName.editText,
                emailEditText,
                password.editText
            )

            // The phone field joins the Next chain, as its first entry, only when the arguments
            // carry an empty userPhone. The order then runs phone, first name, last name, email,
            // password.
            val shouldDisplayPhoneField = args.userPhone.isEmpty()
            val phoneNumberEditText = phoneNumber.editText

            if (shouldDisplayPhoneField) {
                editTexts.add(index = 0, element = phoneNumberEditText)
            }

            editTexts.setAdditionalImeOptions()

            // Initial focus goes to the phone field when it is enabled, otherwise to the first
            // name. Posting defers the focus request and the keyboard to a later turn of the UI
            // thread's message queue.
            if (phoneNumberEditText.isEnabled) {
                phoneNumberEditText.post { phoneNumberEditText.focusPhoneNumber() }
            } else {
                with(firstName.editText) {
                    post {
                        requestFocus()
                        FragmentUtils.showKeyboard(this@YourDetailsFragment)
                    }
                }
            }
        }
    }


    private fun TextInputEditText.focusPhoneNumber() {
        requestFocus()
        FragmentUtils.showKeyboard(this@YourDetailsFragment)
    }

    // Every field except the last gets a Next action that clears its own focus and focuses the
    // following list entry. With five fields, indexes 0 to 3 are wired, and index 4 keeps its
    // layout-defined IME options. Any other action id returns false, so default handling
    // continues.
    private fun MutableList<TextInputEditText>.setAdditionalImeOptions() {
        forEachIndexed { index, editText ->
            if (index < size - 1) {
                with(editText) {
                    imeOptions = EditorInfo.IME_ACTION_NEXT
                    setOnEditorActionListener { _, actionId, _ ->
                        when (actionId) {
                            EditorInfo.IME_ACTION_NEXT -> {
                                clearFocus()
                                get(index + 1).requestFocus()
                                true
                            }
                            else -> false
                        }
                    }
                }
            }
        }
    }

    // Email is written both to the EditText directly and to emailState. Null DTO fields become
    // empty text in the field states.
    private fun bindForm(registrationFormDto: RegistrationFormDto) {
        val model = bindingModel

        with(binding) {
            emailEditText.setText(registrationFormDto.email)
        }

        with(model) {
            firstNameState.text = registrationFormDto.firstName.orEmpty()
            lastNameState.text = registrationFormDto.lastName.orEmpty()
            phoneState.text = registrationFormDto.phone.orEmpty()
            passwordState.text = registrationFormDto.password.orEmpty()
            emailState.text = registrationFormDto.email.orEmpty()
        }
    }

    override val screenName: String = "YourDetailsFragment"

    // Posts a referral register click only when a studio came in the arguments. Without one,
    // nothing is posted.
    override fun onRationaleShown()
    {
        args.studio?.let { postEvent(RegistrationEvent.RegisterClick(it, bindingModel.email, ReferralType.REFERRAL)) }
    }

    // Only DisplayScreen actions naming the two screen constants are handled here. Other names and
    // other action types go to the base class.
    override fun onNavigationAction(navigationAction: NavigationAction)
    {
        when (navigationAction)
        {
            is NavigationAction.DisplayScreen -> {
                when (navigationAction.screenName)
                {
                    SCREEN_SIGN_WAIVER -> navigateToSignWaiver()
                    SCREEN_STUDIO_SELECTION -> {
                        navigateToStudioSelection(args.userPhone)
                    }
                    else -> super.onNavigationAction(navigationAction)
                }
            }
            else -> super.onNavigationAction(navigationAction)
        }
    }

    private fun setupPasswordField() {
        with(binding.password.editText) {
            // Copies the first-name typeface before applying the password mask, so both fields
            // show the same typeface.
            binding.firstName.editText.let {
                typeface = it.typeface
            }
            transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun setupPhoneFormatting() {
        with(binding) {
            // The region code is read once, when the watcher is created. A later change to the
            // state's region does not reformat with the new code.
            val phoneTextWatcher = PhoneNumberFormattingTextWatcher(
                viewModel.getState().regionCode
            )
            phoneNumber.editText.addTextChangedListener(phoneTextWatcher)
        }
    }

    override fun onViewReady()
    {
        super.onViewReady()

        bindingModel = YourDetailsViewModel(args.userPhone, null)

        with(binding) {
            // executePendingBindings applies the secondaryForm bindings at once, before
            // primaryForm is assigned.
            secondaryForm = bindingModel
            executePendingBindings()
            primaryForm = this@YourDetailsFragment
        }

        setupPhoneFocusListener()
        setupPasswordField()
        setupPhoneFormatting()
        setupImeActions()
    }

    override fun onPause()
    {
        super.onPause()

        // This saved form is what onViewStateUpdate prefers over the argument form when the state
        // carries it in formData.
        postEvent(
            event = RegistrationEvent.SaveRegistrationFormData(
                formData = bindingModel.toRegistrationForm()
            )
        )
    }

    override fun onViewStateUpdate(viewState: RegistrationViewState) {
        super.onViewStateUpdate(viewState)

        // The form from the arguments fills the fields only while the view state holds no saved
        // form, so it never overwrites the saved one with the user's edits.
        viewState.formData?.let {
            bindForm(registrationFormDto = it)
        } ?: args.registrationForm?.let { bindForm(registrationFormDto = it) }
    }

    override fun refresh()
    {
        // Takes the same path as a DisplayScreen request for the studio-selection screen. The
        // literal equals SCREEN_STUDIO_SELECTION.
        onNavigationAction(NavigationAction.DisplayScreen("studio_selection"))
    }
}
