/*
 * Acts as the launch screen, turning DisplayScreen navigation actions from its view model into
 * navigation-graph directions built by SplashNavigationActions. The screen name picks the
 * destination: error, auth, home, onboarding or refer. Only home passes extra data. Other action
 * types go to the MVP base class.
 */
package com.cyvator.splash

import androidx.fragment.app.viewModels
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory
import app.ui.binding2.ContentBinding3
import com.myperformanceiq.yogasix.R
import com.cyvator.core.AppMarker
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.splash.SplashContract
import screen.LaunchScreen

class SplashFragment(
    viewModelFactory: ViewModelFactory<SplashContract.ViewModel>
) : MvpFragment<SplashContract.SplashViewState, Any>(), LaunchScreen, AppMarker {

    override val screenName: String
        get() = "SplashFragment"

    override val binding: ContentBinding3 by FragmentViewBindingProperty(R.layout.fragment_splash)

    override val viewModel by viewModels<SplashContract.ViewModel> {
        viewModelFactory
    }

    override fun onNavigationAction(action: NavigationAction) {
        if (action is NavigationAction.DisplayScreen) {
            // A DisplayScreen with any name not listed here does nothing, since this when has no
            // else branch and does not call the base class.
            when (action.screenName) {
                "error" -> navigate(SplashNavigationActions.displayError())
                "auth" -> navigate(SplashNavigationActions.emailCheck())
                "home" -> navigate(
                    SplashNavigationActions.displayHome(
                        openGoTab = false,
                        milestoneData = action.data as MilestoneUnlockedDto?
                    )
                )
                "onboarding" -> navigate(SplashNavigationActions.displayOnboarding())
                "refer" -> navigate(SplashNavigationActions.displayReferralSplash())
            }
        } else {
            super.onNavigationAction(action)
        }
    }

}
