/*
 * Defines the events, state and abstract view model for a health check waiver screen. Unlike the
 * video contracts, this view model is typed on the contract's own ViewState and ViewEvent. It
 * starts from a default ViewState, so loading begins set to true and processing to false.
 */
package com.cyvator.core.waiver

import app.cache.mapping.UserProfileEntity as UserDetails
import com.cyvator.core.cache.UserProfileDto
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.studio.StudioDto

interface HealthCheckWaiverContract {

  sealed class ViewEvent {
    data class LoadWaiver(val location: StudioDto): ViewEvent()
    data class LoadProfile(val profile: UserProfileDto): ViewEvent()
    object Dismiss: ViewEvent()
    object Reset: ViewEvent()
    data class ShowError(val message: String?): ViewEvent()
  }

  data class ViewState(
    val isLoading: Boolean = true,
    val isProcessing: Boolean = false,
    val error: String? = null,
    val userDetails: UserDetails? = null,
    val updatedUserDetails: UserDetails? = null,
    val waiverText: String = "",
    val errorMessage: String? = null,
  )

  abstract class ViewModel(schedulersProvider: SchedulersProvider) :
    BaseViewModel<ViewState, ViewEvent>(ViewState(), schedulersProvider)
}
