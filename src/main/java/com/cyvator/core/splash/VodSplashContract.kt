/*
 * Declares the VodSplash contract: a view model base that starts from an empty VodSplashViewState
 * and is typed by VodSplashEvent, whose two events are a skip click and a user location.
 */
package com.cyvator.core.splash

import com.cyvator.core.entities.LatLng
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface VodSplashContract {
    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<VodSplashViewState, VodSplashEvent>(
        initialState = VodSplashViewState(),
        schedulersProvider = schedulersProvider
    )

    class VodSplashViewState

    sealed class VodSplashEvent {
        object SkipClick : VodSplashEvent()
        data class LoadUserLocation(val location: LatLng) : VodSplashEvent()
    }
}
