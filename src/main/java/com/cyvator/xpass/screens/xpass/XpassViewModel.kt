/*
 * Drives the Xpass screen. doLoadView runs user loading and then the onboarding-or-promo choice in
 * one coroutine, wraps them in loading true and false, and ends with loadingCompleted.
 * doOnBoardingDismissed resumes the promo fetch that onboarding postponed. A Clear event from the
 * result channel, subscribed in init and disposed in onCleared, refreshes points from the cached
 * user.
 */
package com.cyvator.xpass.screens.xpass

import androidx.lifecycle.viewModelScope
import app.factory.main.ResultChannel
import app.json.responses.XpassPlansResponseModel
import app.location.AppLogger
import app.location.AppNavigator
import app.location.BackendManager
import app.location.XpassCacheManager
import app.ui.LiveEvent
import app.util2.SchedulerProvider
import com.cyvator.logic.ViewEvent
import com.cyvator.xpass.models.common.XpassPlansListModel
import kotlinx.coroutines.launch
import base.BaseViewModel2
import rx.RxUtils
import io.reactivex.disposables.CompositeDisposable

class XpassViewModel(
    communicationBus: ResultChannel,
    schedulersProvider: SchedulerProvider,
    private val cacheManager: XpassCacheManager,
    private val backendManager: BackendManager
) : BaseViewModel2() {

    private val disposables = CompositeDisposable()

    val loadingCompleted = LiveEvent<Void>()

    val reloadRequested = LiveEvent<Void>()

    val onBoardingRequired = LiveEvent<Void>()

    val errorMessage = LiveEvent<String>()

    val loading = LiveEvent<Boolean>()

    val plans = LiveEvent<XpassPlansListModel>()

    val points = LiveEvent<Int>()

    init {
        disposables.add(
            communicationBus.results
                .filter { it is ViewEvent.Clear }
                .let { RxUtils.applySchedulers(it, schedulersProvider) }
                .subscribe {
                    if (it is ViewEvent.Clear) {
                        updateAvailablePoints()
                    }
                }
        )
    }

    fun doLoadView() {
        viewModelScope.launch {
            // If the fragment reports it is already loaded, only completion is signalled and no
            // backend call is made.
            if (XpassFragment.isLoaded()) {
                loadingCompleted.call()
            } else {
                // loading stays true across both suspend calls, since they run one after the other
                // in this coroutine.
                loading.postValue(true)

                doLoadUser()
                doLoadOnBoardingScreen()

                loading.postValue(false)

                loadingCompleted.call()
            }
        }
    }

    fun doOnBoardingDismissed() {
        viewModelScope.launch {
            doLoadPromoOffer()
        }
    }

    fun triggerReload() {
        reloadRequested.call()
    }

    fun postErrorMessage(message: String?) {
        message?.let {
            errorMessage.postValue(it)
        }
    }

    /**
     * Either cache flag check sends control straight to the promo. Only when neither holds is
     * onboarding requested, and the promo then waits for doOnBoardingDismissed.
     */
    private suspend fun doLoadOnBoardingScreen() {
        when {
            cacheManager.isFlagCleared() -> doLoadPromoOffer()
            cacheManager.isFlagSet() -> doLoadPromoOffer()
            else -> onBoardingRequired.call()
        }
    }

    private suspend fun doLoadPromoOffer() {
        // Nothing is fetched when the cache says the promo should not show.
        if (!cacheManager.shouldShowPromo()) {
            return
        }

        val response = backendManager.fetchXpassPlans()

        if (response.isSuccessful()) {
            // A parse failure is logged and leaves plans unposted. A null default package or a
            // failed response also posts nothing.
            try {
                XpassPlansResponseModel.fromJson(response.body()).findDefaultPackage()?.let {
                    plans.postValue(it)
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
    }

    private suspend fun doLoadUser() {
        // Without the set flag the user is only synced. With it, false is published to the
        // navigator and the user is fetched, with syncUser as the fallback on a failed response.
        if (!cacheManager.isFlagSet()) {
            backendManager.syncUser()
            return
        }

        AppNavigator.getInstance().publish(false)

        val response = backendManager.fetchUser()

        if (response.isSuccessful()) {
            return
        }

        backendManager.syncUser()
    }

    private fun updateAvailablePoints() {
        viewModelScope.launch {
            // With no cached user, points is left unchanged.
            cacheManager.getUser()?.let {
                points.postValue(it.account.credits)
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
