/*
 * Shows a no-connection error screen whose app bar acts as a retry control, and routes navigation
 * requests that come back through the MVP base class. Once the view is ready, the app bar gets the
 * title, message and retry text, and this fragment becomes its click listener. A click posts
 * Outcome.Empty to the view model. A DisplayScreen action named home or auth then opens the home
 * or email-check destination, and every other action goes to the base class.
 */
package com.cyvator.splash

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory
import app.outcome.Outcome
import databinding.FragmentErrorContainerBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.core.AppMarker
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.splash.ErrorContainerContract

internal class ErrorContainerFragment(
    viewModelFactory: ViewModelFactory<ErrorContainerContract.ViewModel>
) : MvpFragment<ErrorContainerContract.ErrorContainerViewState, Outcome>(), AppMarker, View.OnClickListener {

    override val screenName: String
        get() = "ErrorContainerFragment"

    override val binding: FragmentErrorContainerBinding by FragmentViewBindingProperty(R.layout.fragment_error_container)

    override val viewModel by viewModels<ErrorContainerContract.ViewModel> {
        viewModelFactory
    }

    override fun onNavigationAction(action: NavigationAction) {
        if (action is NavigationAction.DisplayScreen) {
            when (action.screenName) {
                "home" -> navigate(SplashNavigationActions.displayHome())
                "auth" -> navigate(SplashNavigationActions.emailCheck())
                else -> super.onNavigationAction(action)
            }
        } else {
            super.onNavigationAction(action)
        }
    }

    override fun onViewReady() {
        binding.appBar.apply {
            this.active = true
            setOnClickListener(this@ErrorContainerFragment)
            label = getString(R.string.error_no_connection_title)
            hint = getString(R.string.error_no_connection_message)
            subtitle = getString(R.string.retry)
        }
    }

    override fun onClick(v: View?) {
        postEvent(Outcome.Empty)
    }
}
