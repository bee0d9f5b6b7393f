/*
 * Drives a login screen that takes a password for the email and studio given in the navigation
 * arguments, sends screen events to a view model, and turns the navigation actions it gets back
 * into moves through the navigation graph. State updates from the view model and edits in the
 * password field both set the binding's loading flag through the password validator. A studio
 * chosen on the selection screen comes back through the back-stack saved state and replaces the
 * argument studio in later events. An error action with a known key shows a styled snackbar, and
 * tapping it opens the forgot-password sheet.
 */
package com.cyvator.auth

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.myperformanceiq.yogasix.R
import com.cyvator.core.ConfirmationDialogFragment
import com.cyvator.core.auth.LoginContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.video.entities.PlanDto
import app.image.ErrorMessage
import app.image.PasswordValidator
import databinding.FragmentLoginBinding
import app.di.ViewModelFactory
import app.ui.extensions.ColorResolver
import app.ui.extensions.FragmentUtils
import app.ui.extensions.applySpansToSubstring
import extensions.textChanges
import logging.debug
import app.onboarding2.ForgotPasswordBottomSheet
import app.onboarding2.LoginFragmentArgs
import app.onboarding2.RegistrationView
import app.registration.LoginScreenEvent
import app.registration.StudioSelectionState
import app.binding.FragmentViewBindingProperty

class LoginFragment(viewModelFactory: ViewModelFactory<LoginContract.ViewModel>) :
    MvpFragment<StudioSelectionState, LoginScreenEvent>(), RegistrationView {

    companion object {
    }

    /**
     * Stays null until a studio comes back from the selection screen. Once it is set, getStudio
     * returns it instead of args.studio.
     */
    private var selectedStudio: StudioDto? = null
    /**
     * Resolved lazily through the constructor's factory on first access, so viewModel must not be
     * read before the fragment is attached.
     */
    private val viewModelDelegate by viewModels<LoginContract.ViewModel> { viewModelFactory }

    override val viewModel: LoginContract.ViewModel
        get() = viewModelDelegate

    private val bindingDelegate = FragmentViewBindingProperty<LoginFragment, FragmentLoginBinding>(R.layout.fragment_login)

    override val binding: FragmentLoginBinding by bindingDelegate
    override fun getViewOrThrow(): View
        = binding.contentView

    override val screenName: String
        get() = "LoginFragment"

    private val passwordValidator = PasswordValidator()
    /**
     * Read lazily from the fragment's arguments. The studio and email here seed the bound fields
     * and the navigation and login events.
     */
    private val args by navArgs<LoginFragmentArgs>()

    // The studio picked on this screen wins over the one passed in the arguments
    private fun getStudio(): StudioDto = selectedStudio ?: args.studio

    /**
     * Read from the field on each access, so validation and login see the current text.
     */
    private val passwordText: String
        get() = binding.passwordEditText.text.toString()

    override fun onViewReady() {
        binding.apply {
            presenter = this@LoginFragment

            // The binding's password variable gets the studio name here. onViewStateUpdate sets it
            // again when the state carries a selected studio.
            password = args.studio.name
            email = args.userEmail

            // Posted so that focus and the keyboard are requested after the view is attached and
            // laid out.
            passwordEditText.post {
                binding.passwordEditText.requestFocus()
                FragmentUtils.showKeyboard(this@LoginFragment)
            }
        }

        binding.passwordEditText.let {
            // Each text change reruns the validator and writes its result to the loading flag. The
            // subscription is handed to bindToLifecycle.
            it.textChanges().subscribe { value ->
                val loading = passwordValidator.isValid(value)
                binding.loading = loading
            }.bindToLifecycle()
        }
    }

    override fun onViewStateUpdate(state: StudioSelectionState) {
        binding.passwordVisible = state.isLoading
        // Recomputed from the current text and forced false while the state is loading. For
        // example, valid text with isLoading true gives false.
        binding.loading = passwordValidator.isValid(passwordText) && !state.isLoading
        // Only a non-null studio name overwrites the field. A state without a selection leaves the
        // previous value.
        state.selectedStudio?.name?.let {
            binding.password = it
        }
    }

    override fun onRationaleShown() {
        // Uses getStudio, so a studio picked earlier on this screen is submitted in place of
        // args.studio.
        postEvent(LoginScreenEvent.LoginSubmitted(
            args.userEmail,
            passwordText,
            getStudio(),
            args.navParams))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The current entry's saved state is where the selection screen leaves its result. A null
        // handle means nothing is observed.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle

        savedStateHandle?.getLiveData<StudioDto>("studio_selection")?.observe(viewLifecycleOwner) { studio ->
            debug(screenName, "User selected studio.id=${studio.id}; consuming live data")

            // A new observer on the registration flag is added each time a studio arrives. A false
            // value sends the user to registration with that studio.
            savedStateHandle.getLiveData<Boolean>("studio_selection_is_registered").observe(viewLifecycleOwner) { isRegistered ->
                if (!isRegistered) {
                    navigateRegister(studio)
                }
                // Each key is removed after it is read, so a result is handled once and not
                // delivered again.
                savedStateHandle.remove<Boolean>("studio_selection_is_registered")
            }

            // Stored before the event is posted, so later calls to getStudio return this studio.
            selectedStudio = studio
            postEvent(LoginScreenEvent.StudioSelectedEvent(studio))
            savedStateHandle.remove<StudioDto>("studio_selection")
        }
    }

    override fun onBack() {
        FragmentUtils.hideKeyboard(this)
        ForgotPasswordBottomSheet().apply {
            setResetCallback {
                // getStudio runs when the reset callback fires, so the studio current at that
                // moment is sent.
                postEvent(LoginScreenEvent.ForgotPasswordEvent(getStudio()))
            }
        }.show(childFragmentManager, "forgot_password_bottom_sheet")
    }

    override fun onContinue() {
        // Routes through onNavigationAction so that it takes the same studio_selection branch as a
        // view model request.
        onNavigationAction(NavigationAction.DisplayScreen("studio_selection"))
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                // Screen keys are matched as strings. The register and vod_subscription branches
                // cast action.data, so those actions must carry a StudioDto or a PlanDto, or the
                // cast throws ClassCastException.
                when (action.screenName) {
                    "home" -> showHomeConfirmation()
                    "register" -> navigateRegister(action.data as StudioDto)
                    "account_detail" -> navigateToAccountDetail()
                    "studio_selection" -> navigateStudioSelection()
                    "reset_password" -> navigateResetPassword()
                    "previous" -> showStudioSwitchDialog()
                    "vod_subscription" -> navigateVodSubscription(action.data as PlanDto)
                    else -> super.onNavigationAction(action)
                }
            }
            is NavigationAction.DisplayError -> {
                when (action.errorMessage) {
                    "incorrect_password_reset_prompt" -> {
                        val actionText = this@LoginFragment.getString(R.string.login_reset_password_prompt_clickable_text)
                        // Underlines and bolds the clickable text where it appears inside the
                        // prompt string.
                        val styledMessage = SpannableStringBuilder(getString(R.string.login_reset_password_prompt)).applySpansToSubstring(
                            actionText, UnderlineSpan(), StyleSpan(Typeface.BOLD))
                        val style = ErrorMessage.Styled(styledMessage)

                        getViewOrThrow().run {
                            val errorBackgroundColor = ColorResolver.resolveColor(context, R.color.colorError)
                            val textColor = ColorResolver.resolveColor(context, R.color.white)
                            val actionTextColor = ColorResolver.resolveColor(context, R.color.white)
                            // 5000 is passed as the duration in milliseconds, so the message stays
                            // on screen for five seconds.
                            Snackbar.make(this, style.resolve(resources), 5000).apply {
                                view.apply {
                                    val messageView = findViewById<TextView>(R.id.snackbar_text)
                                    val actionView = findViewById<TextView>(R.id.snackbar_action)
                                    messageView.setTextColor(textColor)
                                    setBackgroundColor(errorBackgroundColor)
                                    actionView.setTextColor(actionTextColor)
                                    messageView.layoutParams = messageView.layoutParams as ViewGroup.MarginLayoutParams
                                    // Lifting the line limit lets the whole prompt show.
                                    messageView.maxLines = Integer.MAX_VALUE
                                    // A tap anywhere on the snackbar opens the forgot-password
                                    // sheet through onBack.
                                    setOnClickListener { onBack() }
                                }
                                show()
                            }
                        }
                    }
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun showHomeConfirmation() {
        // The title is filled with the name that getStudio returns.
        val title = getString(R.string.login_confirmation_message_title, getStudio().name)
        val message = getString(R.string.login_confirmation_message)
        val buttonText = getString(R.string.login_confirmation_button)
        ConfirmationDialogFragment.create(
            title,
            message,
            buttonText,
            parentFragmentManager
        )
        // Navigation to home runs right after the dialog is created, with no confirm listener in
        // between.
        findNavController().navigate(AuthDirections.toDisplayHome()
          )
    }

    private fun navigateStudioSelection() {
        // isRegistered is true only when the email argument is empty.
        findNavController().navigate(StudioSelectionFragmentDirections.toStudioSelection(
            args.navParams,
            userEmail = args.userEmail,
            isRegistered = args.userEmail.isEmpty()))
    }

    private fun navigateToAccountDetail() {
        findNavController().navigate(AuthDirections.toAccountDetails())
    }

    private fun navigateRegister(studio: StudioDto) {
        // requireNotNull throws IllegalArgumentException if the email argument is null.
        findNavController().navigate(AuthDirections.toRegistration(requireNotNull(args.userEmail), studio))
    }

    private fun navigateResetPassword() {
        findNavController().navigate(AuthDirections.toPasswordReset(args.userEmail, getStudio()))
    }

    private fun showStudioSwitchDialog() {
        val title = getString(R.string.studio_switch_dialog_title, getStudio().name)
        val message = getString(R.string.studio_switch_dialog_message)
        val buttonText = getString(R.string.registration_confirmation_button)
        // Unlike the home confirmation, this leaves the auth flow only when the dialog's button is
        // confirmed.
        ConfirmationDialogFragment.create(
            title,
            message,
            buttonText,
            parentFragmentManager
        ).setOnConfirmListener {findNavController().navigate(AuthDirections.toExitAuthFlow()) }
    }

    private fun navigateVodSubscription(plan: PlanDto) {
        // The plan comes from the cast of action.data in onNavigationAction.
        findNavController().navigate(AuthDirections.toVodPurchase(plan))
    }
}
