/*
 * A sheet that asks the user to confirm logout. Any click routed to this listener emits a Confirm
 * event. When the view model requests the "LOGIN" screen, the sheet dismisses itself and then
 * navigates to the login destination. Every other navigation action is left to the base handler
 * alone.
 */
package com.cyvator.account

import android.view.View
import androidx.fragment.app.viewModels
import com.myperformanceiq.yogasix.R
import com.cyvator.core.account.LogoutContract
import com.cyvator.core.mvp.AbstractSheetFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.account.LogoutContract.LogoutEvent
import com.cyvator.core.account.LogoutContract.LogoutViewState
import app.ui.binding2.ButtonBarBinding
import app.di.ViewModelFactory
import navigation.NavGraphDirections
import app.binding.FragmentViewBindingProperty
import androidx.navigation.fragment.NavHostFragment

class LogoutFragment(
    viewModelFactory: ViewModelFactory<LogoutContract.ViewModel>
) : AbstractSheetFragment<LogoutViewState, LogoutEvent>(), View.OnClickListener {

  override fun onNavigationAction(action: NavigationAction) {
    // The base handler always runs first, once for every action.
    super.onNavigationAction(action)
    // Screen names other than "LOGIN" fall through with no extra handling.
    when (action) {
      is NavigationAction.DisplayScreen -> when (action.screenName) {
        "LOGIN" -> {
          dismiss()
          NavHostFragment.findNavController(this).navigate(NavGraphDirections.toLoginScreen())
        }
      }
      else -> Unit
    }
  }
  override val fragmentViewModel: LogoutContract.ViewModel by viewModels { viewModelFactory }
  override val binding by FragmentViewBindingProperty<LogoutFragment, ButtonBarBinding>(R.layout.fragment_logout)

  override fun onViewBound() {
    binding.clickListener = this
  }

  /**
   * The clicked view is ignored, so any click, even with a null view, confirms.
   */
  override fun onClick(v: View?) {
    emitViewEvent(LogoutEvent.Confirm)
  }
}
