/*
 * Drives the login screen: it stores the studio selection, runs the login and routes
 * forgot-password taps to the reset screen. A submitted login calls authService.login and then
 * combines a forced profile fetch with an optional VOD plan lookup. It keeps only the plan and
 * maps it to a destination screen through buildDestination. Success tracks an authentication event
 * and navigates. Failure tracks a failure, logs the error, parses the error response, shows an
 * error message and only then clears the loading flag.
 */
package com.cyvator.logic.auth

import analytics.event.AnalyticsTracker
import analytics.event.AuthenticationFailure
import analytics.event.AuthenticationSuccessEvent
import analytics.event.LoginNextTapEvent
import analytics.event.SubmitForgotPasswordEvent
import app.brand.isRowOrBarre
import app.mapper.SubscriptionState
import app.model2.fromStudioDto
import app.registration.LoginScreenEvent
import app.registration.StudioSelectionState
import app.rx.RxZip
import rx.returnOnMainThread
import app.services.AuthService
import app.services.ScheduleRepository
import app.services.UserRepository
import app.services.VideoRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import app.util3.Optional
import com.cyvator.api.entities.ErrorResponse
import com.cyvator.api.entities.request.LoginRequest
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.LoginContract
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.video.entities.PlanDto
import io.reactivex.Single

class LoginViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val userService: UserRepository,
    private val errorHandler: ErrorMessageProvider,
    private val eventTracker: AnalyticsTracker,
    private val brandService: ScheduleRepository,
    private val zypeService: VideoRepository,
) : LoginContract.ViewModel(schedulersProvider) {

    /**
     * The request is built from the studio carried by the event, not from selectedStudio in state.
     */
    private fun login2(event: LoginScreenEvent.LoginSubmitted) {
        val loginRequest = LoginRequest(
            event.studio.id,
            event.studio.name,
            event.email,
            event.password
        )

        // Loading is set before the flow is even built, so it is already on if the login call
        // fails at once.
        setState(state.copy(isLoading = true))

        // The profile fetch is cut down to its completion and then re-emits the session, so only
        // its success or failure matters. An error there fails the whole login, while plan errors
        // are absorbed inside fetchVodPlan.
        val sessionFlow = authService.login(loginRequest)
            .flatMap { session ->
                val userProfileSingle = userService.getUserProfile(true)
                    .firstOrError()
                    .ignoreElement()
                    .toSingleDefault(session)
                // RxZip.zip pairs the profile result with the plan on schedulersProvider.io2(),
                // and it.second keeps the Optional plan while dropping the session.
                RxZip.zip(
                    userProfileSingle,
                    fetchVodPlan(event.navigationParams),
                    schedulersProvider.io2()
                ).map { it.second }
            }
            .map { vodPlan ->
                buildDestination(vodPlan.value, event.navigationParams)
            }

        sessionFlow
            .returnOnMainThread(schedulersProvider)
            .subscribe(
                {
                    // The success callback only tracks and navigates; it does not touch the
                    // loading state.
                    eventTracker.track(AuthenticationSuccessEvent(fromStudioDto(event.studio), event.email, true))
                    navigate(it)
                },
                {
                    eventTracker.track(AuthenticationFailure(fromStudioDto(event.studio), event.email, true))
                    errorWithCause(TAG, it, "Error logging in to studio ${event.studio.id}")
                    // The throwable is parsed as ErrorResponse so that both statusCode and
                    // altMessage can be read below.
                    val errorData = errorHandler.parseErrorResponse(it, ErrorResponse::class.java)

                    // For example, status 403 on a studio type where isRowOrBarre holds shows
                    // "incorrect_password_reset_prompt". Any other status or studio type shows the
                    // server's altMessage.
                    navigate(
                        NavigationAction.DisplayError(
                            if (errorData.statusCode == 403 && brandService.getStudioType().isRowOrBarre) {
                                "incorrect_password_reset_prompt"
                            } else errorData.altMessage
                        )
                    )
                    setState(state.copy(isLoading = false))
                }
            )
            .bindToLifecycle()
    }

    override fun onViewEvent(event: LoginScreenEvent) {
        when (event) {
            is LoginScreenEvent.StudioSelectedEvent -> {
                // The stored selection feeds the screen state only; login2 reads the studio from
                // the submitted event.
                setState(state.copy(selectedStudio = event.studio))
            }

            is LoginScreenEvent.LoginSubmitted -> {
                eventTracker.track(LoginNextTapEvent(fromStudioDto(event.studio), event.email))
                login2(event)
            }

            is LoginScreenEvent.ForgotPasswordEvent -> {
                eventTracker.track(SubmitForgotPasswordEvent(fromStudioDto(event.studio)))
                // The reset screen opens with no parameter; the studio appears only in the
                // analytics event.
                navigate(NavigationAction.DisplayScreen("reset_password"))
            }
        }
    }

    /**
     * Fetches the [PlanDto] still to subscribe to from [zypeService] when login was started for a VOD subscription;
     * otherwise returns an empty [Optional].
     */
    private fun fetchVodPlan(
        navParams: NavigationParams?,
    ): Single<Optional<PlanDto>> =
        if(navParams?.destination == AuthFlowDestination.VOD_SUBSCRIPTION) {
            // A plan is kept only when the status is NeedSubscription. Any other status leaves the
            // Optional empty, which makes buildDestination choose "previous".
            zypeService.getSubscriptionStatus().map {
                Optional((it as? SubscriptionState.NeedSubscription)?.plan)
            }.onErrorReturnItem(Optional()) //In case of error fetching plan, fallback to standard navigation.
        } else Single.just(Optional())

    /**
     * The result is chosen by destination. VOD_SUBSCRIPTION with a plan gives "vod_subscription"
     * and without one gives "previous". ACCOUNT_DETAIL gives "account_detail", and a null
     * navParams or any unlisted destination gives "home". The plan always rides along as the
     * parameter, and it is null outside the VOD flow because fetchVodPlan returns an empty
     * Optional there.
     */
    private fun buildDestination(
        plan: PlanDto?,
        navParams: NavigationParams?,
    ): NavigationAction.DisplayScreen = NavigationAction.DisplayScreen(
        when (navParams?.destination) {
            AuthFlowDestination.VOD_SUBSCRIPTION ->
                if (plan != null) "vod_subscription"
                else "previous"
            AuthFlowDestination.ACCOUNT_DETAIL -> "account_detail"
            AuthFlowDestination.PREVIOUS -> "previous"
            else -> "home"
        },
        plan
    )

    companion object {
        private const val TAG = "LoginViewModel"
    }
}
