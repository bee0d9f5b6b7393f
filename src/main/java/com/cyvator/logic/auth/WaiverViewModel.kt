/*
 * Drives the waiver step of sign-up: it loads a studio's waiver text into view state, then either
 * registers a new user or updates a referred prospect, and turns the outcome into a navigation
 * action. Events arrive through onViewEvent, which routes them to loadWaiver, registerUser or
 * updateUser. Each of these subscribes to a repository call, updates state through setState and
 * finishes with navigate. The location field is state shared across these paths and is set by
 * loadWaiver, so a LoadWaiver event must come before Dismiss, Register or RegisterProspect, which
 * all read it. After a successful sign-up, a profile refresh and a plan lookup run together, and
 * buildNavigation picks the target screen from the destination and any plan found.
 */
package com.cyvator.logic.auth

import analytics.event.AnalyticsTracker
import analytics.event.AuthenticationFailure
import analytics.event.AuthenticationSuccessEvent
import analytics.event.SignWaiverFinishTapEvent
import analytics.event.SignWaiverReferredFinishTapEvent
import app.util3.Optional
import app.mapper.SubscriptionState
import app.model2.fromStudioDto
import app.preferences.PreferenceStore
import app.registration.RegistrationEffect
import app.registration.toUserRegistration
import app.services.AuthService
import app.services.ReferralRepository
import app.services.StudioRepository
import app.services.UserRepository
import app.services.VideoRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.api.entities.request.UpdateReferralRequest
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.WaiverContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.video.entities.PlanDto
import javax.inject.Inject
import io.reactivex.Single
import rx.RxUtils
import rx.applySchedulers

/**
 * schedulersProvider is not kept as a property here; the methods below reach it through the base
 * view model it is passed to.
 */
class WaiverViewModel @Inject constructor(
    schedulersProvider: SchedulerProvider,
    private val preferenceStore: PreferenceStore,
    private val studiosService: StudioRepository,
    private val authService: AuthService,
    private val referralService: ReferralRepository,
    private val userService: UserRepository,
    private val errorHandler: ErrorMessageProvider,
    private val eventTracker: AnalyticsTracker,
    private val zypeService: VideoRepository

) : WaiverContract.ViewModel(schedulersProvider) {

    /**
     * Studio whose waiver is shown. Only loadWaiver sets it, and every other path reads it, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var location: StudioDto

    private fun updateUser(event: RegistrationEffect.RegisterProspect) {
        // A prospect update needs both the stored referralId and otpCode. If either is missing, an
        // error is shown and no request is sent.
        if (preferenceStore.referralId == null || preferenceStore.otpCode == null) {
            navigate(NavigationAction.DisplayError("Cannot update prospect user, referralID and/or otpCode not found..."))
            return
        }
        // A missing email or password is sent as an empty string via orEmpty, and setClaimed is
        // always true.
        val referralUpdate = UpdateReferralRequest(
            firstName = event.registrationFormDto.firstName,
            lastName = event.registrationFormDto.lastName,
            referralId = preferenceStore.referralId!!,
            otpCode = preferenceStore.otpCode!!,
            email = event.registrationFormDto.email.orEmpty(),
            password = event.registrationFormDto.password.orEmpty(),
            setClaimed = true
        )
        val updateObs = referralService
            .updateUser(referralUpdate, location)
            .doOnSubscribe {
                // Loading and registering flags go up on subscription, before the request runs.
                setState(
                    state.copy(
                        isLoading = true,
                        isRegistering = true
                    )
                )
            }
            .applySchedulers(schedulersProvider)
            .subscribe({ response ->
                if (response.userSession != null) {
                    // Refresh the user profile and look up the plan, then navigate with that plan
                    addDisposable(RxUtils.zip(
                        userService.getUserProfile(true).ignoreElements().onErrorComplete().toSingleDefault(response.userSession),
                        loadPlanForDestination(event.navigationParams),
                        schedulersProvider.io()
                    ).applySchedulers(schedulersProvider)
                        .subscribe { result ->
                            navigate(buildNavigation(result.second.value, event.navigationParams))
                        })
                } else {
                    // Navigation runs even when response.success is false. Without a session no
                    // plan is looked up, so a VOD destination resolves to "previous".
                    navigate(buildNavigation(null, event.navigationParams))
                }
            }, { e ->
                errorWithCause("WaiverViewModel", e, "Error updating user (aka registering prospect)")
                val errorMsg = errorHandler.getErrorMessageOrFallback(e, false)
                // The flags are cleared before the error navigation, returning state to what it
                // was before the attempt.
                setState(
                    state.copy(
                        isLoading = false,
                        isRegistering = false
                    )
                )
                navigate(NavigationAction.DisplayError(errorMsg))
            })
        addDisposable(updateObs)
    }

    /**
     * Resolves the plan to pass along after sign-up. Only the VOD_SUBSCRIPTION destination queries
     * subscription status. A NeedSubscription state yields its plan; any other state or an error
     * yields an empty Optional, so the returned Single does not fail on a status error.
     */
    private fun loadPlanForDestination(params: NavigationParams?): Single<Optional<PlanDto>> {
        return if (params?.destination == AuthFlowDestination.VOD_SUBSCRIPTION) {
            zypeService.getSubscriptionStatus()
                .map { subscriptionState ->
                    Optional((subscriptionState as? SubscriptionState.NeedSubscription)?.plan)
                }.onErrorReturnItem(Optional())
        } else {
            Single.just(Optional())
        }
    }

    private fun buildNavigation(
        vodPlan: PlanDto?,
        params: NavigationParams?
    ): NavigationAction.DisplayScreen {
        // Maps the destination to a screen key, and null params or an unlisted destination give
        // "home". Example: with destination VOD_SUBSCRIPTION and a status other than
        // NeedSubscription, vodPlan is null, so the key falls back to "previous" rather than a
        // subscription screen without a plan.
        val screen = params?.let {
            when (it.destination) {
                AuthFlowDestination.ACCOUNT_DETAIL -> "account_detail"
                AuthFlowDestination.PREVIOUS -> "previous"
                AuthFlowDestination.VOD_SUBSCRIPTION -> if (vodPlan != null) "vod_subscription" else "previous"
                else -> "home"
            }
        } ?: "home"

        // The plan is attached whatever the key, but it is non-null only when
        // loadPlanForDestination found one for a VOD destination.
        return NavigationAction.DisplayScreen(screen, vodPlan)
    }

    private fun loadWaiver(location: StudioDto) {
        // Stored before the request so Dismiss can retry with the same studio after a failure.
        this.location = location
        val studiosObs = studiosService.getStudioWaiver(location.id)
            .applySchedulers(schedulersProvider)
            .subscribe(
                { c ->
                    setState(
                        state.copy(
                            isLoading = false,
                            waiverText = c.contract.body
                        )
                    )
                }, { e ->
                    errorWithCause("WaiverViewModel", e, "Error loading waiver for studio ${location.id}")
                    // A failed load is reported through errorMessage in state, not through a
                    // DisplayError navigation; Dismiss clears it.
                    setState(
                        state.copy(
                            isLoading = false,
                            errorMessage = errorHandler.getErrorMessageOrFallback(e, false)
                        )
                    )
                }
            )
        addDisposable(studiosObs)
    }

    private fun registerUser(event: RegistrationEffect.Register) {
        val user = event.registrationFormDto.toUserRegistration(location.id, location.name)
        // Registration, profile refresh and plan lookup form one chain, so a failed register skips
        // the rest and reaches the error handler. The profile fetch has its items dropped and its
        // errors turned into completion, then emits the session, so it can delay navigation but
        // not fail it; the zip's second value is the plan.
        val registerObs = authService.register(user)
            .flatMap { session ->
                RxUtils.zip(
                    userService.getUserProfile(true).ignoreElements().onErrorComplete().toSingleDefault(session),
                    loadPlanForDestination(event.navigationParams),
                    schedulersProvider.io()
                ).map { it.second }
            }
            .map { vodPlan -> buildNavigation(vodPlan.value, event.navigationParams) }
            .doOnSubscribe { setState(state.copy(isLoading = true, isRegistering = true)) }
            .applySchedulers(schedulersProvider)
            .subscribe(
                {
                    // Success and failure events both carry the studio and the email from the
                    // built registration.
                    eventTracker.track(AuthenticationSuccessEvent(fromStudioDto(location), user.email, false))
                    navigate(it)
                },
                { e ->
                    eventTracker.track(AuthenticationFailure(fromStudioDto(location), user.email, false))
                    errorWithCause("WaiverViewModel", e, "Error registering user in studio ${location.id}")
                    val errorMsg = errorHandler.getErrorMessageOrFallback(e, false)
                    setState(
                        state.copy(
                            isLoading = false,
                            isRegistering = false
                        )
                    )
                    navigate(NavigationAction.DisplayError(errorMsg))
                }
            )
        addDisposable(registerObs)
    }

    override fun onViewEvent(event: RegistrationEffect) {
        when (event) {
            is RegistrationEffect.LoadWaiver -> {
                // Only the first LoadWaiver triggers a load. Later ones are ignored, even with a
                // different location, because location stays set.
                if (!::location.isInitialized) {
                    loadWaiver(event.location)
                }

            }
            is RegistrationEffect.Dismiss -> {
                setState(
                    state.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                )
                // Retry path: clears the error, shows loading and reloads the waiver of the stored
                // location.
                loadWaiver(location)
            }
            is RegistrationEffect.Register -> {
                // The tap is tracked before registration starts, so it is recorded whatever the
                // outcome.
                eventTracker.track(
                    SignWaiverFinishTapEvent(
                        fromStudioDto(location),
                        event.registrationFormDto.email.orEmpty()
                    )
                )
                registerUser(event)
            }
            is RegistrationEffect.RegisterProspect -> {
                // The referred path reports the phone number rather than the email.
                eventTracker.track(
                    SignWaiverReferredFinishTapEvent(
                        fromStudioDto(location),
                        event.registrationFormDto.phone.orEmpty()
                    )
                )
                updateUser(event)
            }
        }
    }

    companion object
}
