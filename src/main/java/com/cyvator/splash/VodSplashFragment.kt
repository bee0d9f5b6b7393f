/*
 * Drives a splash screen by turning location results and skip clicks into events for its view
 * model, and by handling the named actions it sends back. It toggles the binding's progress flag
 * or navigates to tab selection, and exposes its view model and binding to the base fragment.
 */
package com.cyvator.splash

import android.location.Location
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.myperformanceiq.yogasix.R
import base.BaseFragment
import com.cyvator.core.LocationUtils
import app.di.ViewModelFactory
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.mvp.NavigationAction as ViewAction
import com.cyvator.core.splash.VodSplashContract
import com.cyvator.databinding.FragmentBinding
import com.cyvator.delegate.BindingDelegate

class VodSplashFragment(
    viewModelFactory: ViewModelFactory<VodSplashContract.ViewModel>)
    : BaseFragment<VodSplashContract.VodSplashViewState, VodSplashContract.VodSplashEvent>(), View.OnClickListener {

    /**
     * Created lazily on first access by the constructor's factory, so it must not be read before
     * the fragment is attached.
     */
    protected val viewModel by viewModels<VodSplashContract.ViewModel> {
            viewModelFactory }

    protected val binding: FragmentBinding by BindingDelegate(R.layout.fragment_splash_vod)

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override val viewDataBinding: ViewDataBinding
        get() = binding

    override fun initView() {
        super.initView()
        // Every click routed here sends SkipClick, because onClick ignores which view was pressed.
        binding.clickListener = this
    }

    override fun handleAction(action: ViewAction) {
        // Only the three names below are handled here; unknown names and all other action kinds go
        // to the base class.
        when (action) {
            is ViewAction.NamedAction -> when (action.name) {
                "show_progress" -> binding.progressVisible = true
                "hide_progress" -> binding.progressVisible = false
                "gotab_selection" -> navigateToTabSelection()
                else -> super.handleAction(action)
            }
            else -> super.handleAction(action)
        }
    }

    override fun onLocationChanged(location: Location) {
        sendEvent(VodSplashContract.VodSplashEvent.LoadUserLocationEvent(LatLng(
                location.latitude, location.longitude)))
    }

    /**
     * Sends a fixed default position in place of a device location.
     */
    override fun useDefaultLocation() {
        sendEvent(VodSplashContract.VodSplashEvent.LoadUserLocationEvent(LocationUtils.DefaultLocation.getLocation()))
    }

    override fun onClick(v: View?) {
        sendEvent(VodSplashContract.VodSplashEvent.SkipClick)
    }

    private fun navigateToTabSelection() {
        findNavController()
                .navigate(
            SplashNavigation.ToTabsDirections
                        .create(true))
    }
}
