/*
 * Screen where the user types an email that the view model checks before routing onward. Form
 * flags live in a FormViewModel bound to the layout; the validators set its valid flag, and
 * loading states lock it. The check starts from onCancel, which asks for fine location, publishes
 * the result on the shared channel and then posts CheckEmail. The view model answers with
 * DisplayScreen actions that onNavigationAction maps by name to login, registration, studio
 * selection, Xpass screens or a custom tab.
 */
package com.cyvator.auth

import android.Manifest
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.brand.isNotBft
import app.brand.isNotBftVariant
import app.brand.supportsBftFeature
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import com.cyvator.core.auth.EmailCheckContract
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.logic.ViewEvent
import com.cyvator.widget.ChromeCustomTab
import app.factory.main.ResultChannel
import app.attrs.AppConfig
import app.attrs.BrandUtils
import databinding.FragmentEmailCheckBinding
import app.ui.DeepLinkCallback
import app.di.ViewModelFactory
import app.ui.extensions.FragmentUtils
import extensions.validate
import app.onboarding2.EmailCheckFragmentArgs
import app.onboarding2.ForgotPasswordCallbacks
import app.onboarding2.FormViewModel
import app.registration.AuthNavigationEvent
import app.registration.LoadingState
import studio.StudioMapper
import app.image.EmailValidator
import app.image.ErrorMessage
import app.image.RequiredValidator
import app.binding.FragmentViewBindingProperty
import java.util.concurrent.TimeUnit
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavArgsLazy
import io.reactivex.android.schedulers.AndroidSchedulers
import com.tbruyelle.rxpermissions2.RxPermissions

// Presents screen to enter email we need to check
class EmailCheckFragment(
    viewModelFactory: ViewModelFactory<EmailCheckContract.ViewModel>,
    private val rxPermissions: RxPermissions,
    private val communicationBusProvider: ResultChannel
) :
    MvpFragment<LoadingState, AuthNavigationEvent>(),
    ForgotPasswordCallbacks, DeepLinkCallback {
    override val viewModel: EmailCheckContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentEmailCheckBinding by FragmentViewBindingProperty(R.layout.fragment_email_check)

    /**
     * Arguments are read lazily, so touching navParams on a fragment created without arguments
     * throws IllegalStateException.
     */
    private val navParams: EmailCheckFragmentArgs by NavArgsLazy(EmailCheckFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Holds the form flags (busy, error, valid, locked, passwordVisible, xpassDisabled) that the
     * layout reads through the search binding.
     */
    private val formViewModel = FormViewModel()

    private val chromeTab = ChromeCustomTab(false)

    override val screenName: String = "EmailCheckFragment"

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                // Each name expects a fixed payload type, and the cast throws ClassCastException
                // if another type arrives. Only studio_selection accepts a null email. Unknown
                // names go to the base handling.
                when (action.screenName) {
                    "xpass_choose_studio" -> navigateToXpassWelnoRio(
                        action.data as String
                    )
                    "xpass_login" -> openXpassLogin(
                        action.data as String
                    )
                    "login" -> navigateToLogin(action.data as Studio)
                    "register" -> navigateToRegister(action.data as String)
                    "studio_selection" -> navigateToStudioSelection(action.data as String?)
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        with(binding) {
            val brand = BrandUtils.currentBrand()
            search = formViewModel
            bftSupported = supportsBftFeature(brand)
            loadingState = isNotBft(brand)
            focusedState = isNotBftVariant(brand)
            // When params arrive, the form starts busy if a registration form came along or the
            // params report an error. For example, a registration form with no error gives busy
            // true and error false.
            navParams.navParams?.let {
                formViewModel.busy = it.registrationForm != null || it.hasError()
                formViewModel.error = it.hasError()
            }
            // Password visibility is on only when no registration form was passed, which includes
            // the case where navParams is null.
            formViewModel.passwordVisible = navParams.navParams?.registrationForm == null
            searchFilter = this@EmailCheckFragment
            searchState = this@EmailCheckFragment
            // Runs the required check and then the email check. Each result updates the valid
            // flag, and the subscription is disposed at ON_DESTROY.
            emailInputLayout.validate(
                RequiredValidator(ErrorMessage.Blank),
                EmailValidator()
            )
                .subscribe { valid ->
                    formViewModel.valid = valid
                }
                .bindToLifecycle(Lifecycle.Event.ON_DESTROY)
            formViewModel.xpassDisabled = AppConfig.isXpassDisabled
            chromeTab.bind(requireContext())
            chromeTab.registerObserver()
        }
    }

    /**
     * While the view model is loading, the form is locked against further input.
     */
    override fun onViewStateUpdate(state: LoadingState) {
        formViewModel.locked = state.isLoading
    }

    override fun onError() {
        postEvent(AuthNavigationEvent.Done)
    }

    override fun onEmailSent() {
        postEvent(AuthNavigationEvent.Ignored)
    }

    /**
     * Hides the keyboard and requests fine location. After a 50 ms delay, on the main thread, it
     * publishes the grant result and then posts CheckEmail with the current text and the incoming
     * params. The check runs whether or not permission was granted.
     */
    override fun onCancel() {
        FragmentUtils.hideKeyboard(this)
        rxPermissions
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .delay(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isGranted ->
                communicationBusProvider.publish(
                    ViewEvent.PermissionChange(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        isGranted
                    )
                )
                postEvent(
                    AuthNavigationEvent.CheckEmail(
                        binding.inputText.text.toString(),
                        navParams.navParams
                    )
                )
            }
            .bindToLifecycle()
    }

    /**
     * Leaves by popping the back stack directly instead of posting an event.
     */
    override fun onAction() {
        FragmentUtils.hideKeyboard(this)
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Sends the typed email, not the action's data, together with the studio converted to its DTO
     * form.
     */
    private fun navigateToLogin(studio: Studio) {
        val action = AuthScreens.Factory.displayLogin(
            binding.inputText.text.toString(),
            StudioMapper.toStudioDto(studio),
            navParams.navParams
        )
        NavHostFragment.findNavController(this).navigate(action)
    }

    private fun navigateToRegister(email: String) {
        NavHostFragment.findNavController(this).navigate(
            AuthScreens.Factory.registerScreen(
                email,
                navParams.navParams?.studio,
                navParams = navParams.navParams
            )
        )
    }

    /**
     * A null email opens studio selection in guest mode.
     */
    private fun navigateToStudioSelection(email: String?) {
        NavHostFragment.findNavController(this).navigate(
            AuthScreens.Factory.displayStudioSelection(
                navParams.navParams,
                null,
                userEmail = email,
                guestMode = email == null
            )
        )
    }

    private fun navigateToXpassWelnoRio(email: String) {
        NavHostFragment.findNavController(this).navigate(
            AuthScreens.Factory.displayXpassWelnoRio(email)
        )
    }

    /**
     * The brand string from the navigation action becomes the brand query parameter of the login
     * page opened in the custom tab.
     */
    private fun openXpassLogin(brand: String) {
        chromeTab.openUrl("https://members.login-portal.example/auth/login?mobile=true&brand=$brand")
    }

    /**
     * Passes the deep link params back to the view model as an event instead of navigating from
     * here.
     */
    override fun onDeepLinkReceived(response: XpassDeepLinkParams) {
        postEvent(AuthNavigationEvent.OnXpassDeeplinkHandled(params = response))
    }
}
