/*
 * Screen tied to the contacts read permission. Button clicks are forwarded to the view model, and
 * the fragment acts only when the view model's observed events fire: it opens this app's system
 * settings page, navigates up, fills in the brand-specific labels or moves on to the contact list.
 * On each start it reports to the view model whether READ_CONTACTS is granted. The SMS body
 * received as a navigation argument is passed along unchanged to the contact list.
 */
package com.cyvator.invitecontacts

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import base.viewBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.core.PermissionManager
import com.cyvator.databinding.FragmentInviteContactsSettingsBinding
import app.di.ViewModelFactory
import app.invite.InviteContactsSettingsFragmentArgs
import app.invite.MainViewModel2
import logging.debug

class InviteContactsSettingsFragment(viewModelFactory: ViewModelFactory<MainViewModel2>) :
    BaseFragment(R.layout.fragment_invite_contacts_settings) {
    private val viewModel by viewModels<MainViewModel2> { viewModelFactory }
    private val viewBinding by viewBinding(FragmentInviteContactsSettingsBinding::bind)

    private val navArgs: InviteContactsSettingsFragmentArgs by navArgs()

    private val openAppSettingsObserver = Observer<Void> { openAppSettings() }
    private val navigateBackObserver = Observer<Void> { navigateBack() }
    private val navigateToContactListObserver = Observer<Void> { navigateToContactList() }
    private val brandNameObserver = Observer<Int> { bindBrandName(it) }

    /**
     * brandName is a string resource id, and its resolved text is inserted into both the formatted
     * title string and the copy string.
     */
    private fun bindBrandName(brandName: Int) {
        viewBinding.inviteContactsTitleLabel.setTextValue(getString(R.string.open_settings_title, getString(brandName)))
        viewBinding.inviteContactsCopyLabel.setTextValue(getString(R.string.open_settings_subtitle, getString(brandName)))
    }

    private fun navigateToContactList() {
        debug(TAG, "Navigating to contact list fragment")
        findNavController().navigate(
            InviteContactListDirections.create(
                smsBodyMessage = navArgs.smsBodyMessage
            )
        )
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package URI built from this app's package name makes the details-settings action open
        // this app's own page.
        val uri = Uri.fromParts(
            "package",
            requireActivity().packageName, null
        )
        intent.data = uri
        startActivity(intent)
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onViewBound() {
        viewBinding.btnAllow.setOnClickListener { viewModel.emitStart() }
        viewBinding.btnBack.setOnClickListener { viewModel.emitRetry() }

        viewModel.startEvent.observe(viewLifecycleOwner, openAppSettingsObserver)
        viewModel.retryEvent.observe(viewLifecycleOwner, navigateBackObserver)
        viewModel.titleEvent.observe(viewLifecycleOwner, brandNameObserver)
        viewModel.dismissEvent.observe(viewLifecycleOwner, navigateToContactListObserver)

        // The title is requested once the observers exist, and again on every resume.
        viewModel.emitTitle()
    }

    override fun onResume() {
        super.onResume()
        viewModel.emitTitle()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the current grant state is reported again when the user
        // comes back from the settings screen.
        viewModel.emitDismiss(PermissionManager.isPermissionGranted(this, Manifest.permission.READ_CONTACTS))
    }

    companion object {
        private const val TAG = "InviteContactsSettingsFragment"
    }
}
