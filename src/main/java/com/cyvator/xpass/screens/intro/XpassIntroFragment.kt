/*
 * Shows one intro step, picked by a navigation argument, and passes its close and sign-up taps
 * through the view model. onViewCreated attaches click listeners that call the view model,
 * subscribes to its three LiveData streams with the view lifecycle owner, and then asks the view
 * model to load the step by id. The loaded IntroStep fills the labels and button text. The tap
 * events lead either back or on to sign-up.
 */
package com.cyvator.xpass.screens.intro

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navigation.NavGraphDirections as AppDirections
import app.di.ViewModelFactory
import app.location.AppLogger
import app.location.AppNavigator
import app.model.IntroStep
import app.ui.CommonActionListener
import com.cyvator.databinding.XpassFragmentIntroBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.core.ConfirmationDialogFragment
import kotlinx.coroutines.MainScope
import base.BaseFragment
import base.ViewBindingDelegate
import com.cyvator.xpass.viewmodels.IntroViewModel

class XpassIntroFragment(viewModelFactory:ViewModelFactory<IntroViewModel>):
    BaseFragment(R.layout.xpass_fragment_intro) {
    private val viewModel by viewModels<IntroViewModel>(){viewModelFactory}
    private val viewBinding by ViewBindingDelegate.create<XpassFragmentIntroBinding>(this, XpassFragmentIntroBinding::bind)
    private val args: XpassIntroFragmentArgs by navArgs()

    override fun onViewCreated() {
        // The listener gets the button's view-tree lifecycle scope when one is found. Otherwise it
        // gets a new MainScope, which is not tied to the fragment's lifecycle.
        viewBinding.btnClose.setOnClickListener(CommonActionListener(500L, viewBinding.btnClose.findViewTreeLifecycleOwner()?.lifecycleScope?:MainScope()) {
            viewModel.onTapClose()
        })
        viewBinding.btnSignUp.setOnClickListener(CommonActionListener(500L, viewBinding.btnSignUp.findViewTreeLifecycleOwner()?.lifecycleScope?:MainScope()) {
            viewModel.onTapSignUp()
        })
        viewModel.apply {
            loadView.observe(viewLifecycleOwner, loadViewObserver)
            tapClose.observe(viewLifecycleOwner,tapCloseObserver)
            tapSignUp.observe(viewLifecycleOwner, tapSignUpObserver)
        }
        // The step id comes from the navigation arguments. Load runs on every view creation,
        // including when the view is recreated.
        viewModel.load(args.step.id)
    }

    /** Observer **/
    private val loadViewObserver = Observer<IntroStep>{
        handleLoadView(it)
    }
    private val tapCloseObserver = Observer<Void>{
        handleTapClose()
    }
    private val tapSignUpObserver = Observer<Void>{
        handleTapSignUp()
    }

    /**Handler **/
    private fun handleLoadView(introStep: IntroStep){
        AppLogger.log("handleLoadView")
        introStep.apply {
            // topText, bottomText and buttonText are used as string resource ids and resolved
            // through each label's context.
            viewBinding.titleLabel.setText(viewBinding.titleLabel.context.getString(topText))
            viewBinding.bottomLabel.setText(viewBinding.bottomLabel.context.getString(bottomText))
            viewBinding.btnSignUp.setText(viewBinding.btnSignUp.context.getString(buttonText))
        }
    }
    private fun handleTapClose(){
        AppLogger.log("handleTapClose")
        AppNavigator.instance.back(this)
    }
    private fun handleTapSignUp(){
        AppLogger.log("handleTapSignUp")
        navigateToSignUp()
    }

    /**Navigation**/
    private fun navigateToSignUp(){
        // A fragment found under this tag is dismissed only if it is a ConfirmationDialogFragment;
        // any other fragment under that tag is left alone.
        val fragment = parentFragmentManager.findFragmentByTag("dialog_confirmation")
        fragment?.also {
            if(fragment is ConfirmationDialogFragment){
                fragment.dismiss()
            }
        }
        dismiss()
        // Navigation uses the app-level graph directions, not this fragment's own directions.
        findNavController().navigate(AppDirections.Factory.signUp())
    }
}
