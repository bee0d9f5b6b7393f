/*
 * Runs the invite flow's contacts-permission screen. Button taps and an initial check go to the
 * view model, which emits events that this fragment observes. The fragment turns those events into
 * a system permission request, back navigation, or navigation to the contact list or contact
 * settings screen. The SMS body from the navigation arguments is passed to whichever of those two
 * screens is chosen. onViewCreated registers the permission launcher before it attaches observers
 * and emits the settings event, so the launcher exists before any request event can fire.
 */
package com.cyvator.invitecontacts

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import base.viewBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.core.PermissionManager
import databinding.FragmentInviteContactsBinding
import app.di.ViewModelFactory
import app.invite.InviteContactsFragmentArgs
import app.invite.InvitePermissionViewModel
import kotlinx.coroutines.MainScope
import logging.debug
import app.ui.CommonActionListener

class InviteContactsFragment(
    viewModelFactory: ViewModelFactory<InvitePermissionViewModel>
) : BaseFragment(R.layout.fragment_invite_contacts) {

    private val viewModel by viewModels<InvitePermissionViewModel> { viewModelFactory }

    private val navArgs by navArgs<InviteContactsFragmentArgs>()

    private val viewBinding by viewBinding(FragmentInviteContactsBinding::bind)

    /**
     * Assigned in registerPermissionLauncher; because it is lateinit, launching before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var singlePermission: ActivityResultLauncher<String>

    /**
     * Each observer ignores its Void payload and only reacts to the event arriving.
     */
    private val permissionGrantedObserver = Observer<Void?> { onPermissionGrantedEvent(it) }

    private val permissionDeniedObserver = Observer<Void?> { onPermissionDeniedEvent(it) }

    private val requestPermissionObserver = Observer<Void?> { onRequestPermissionEvent(it) }

    private val navigateBackObserver = Observer<Void?> { onNavigateBackEvent(it) }

    private val checkPermissionObserver = Observer<Void?> { onCheckPermissionEvent(it) }

    private fun onCheckPermissionEvent(v: Void?) {
        checkContactsPermission()
    }

    private fun onPermissionDeniedEvent(v: Void?) {
        onContactPermissionDenied()
    }

    private fun onPermissionGrantedEvent(v: Void?) {
        onContactPermissionGranted()
    }

    private fun onRequestPermissionEvent(v: Void?) {
        // Launch the system permission request
        singlePermission.launch(Manifest.permission.READ_CONTACTS)
    }

    private fun onNavigateBackEvent(v: Void?) {
        findNavController().popBackStack()
    }

    private fun onContactPermissionDenied() {
        debug(TAG, "On contact permission denied")
        // The SMS body is passed on unchanged so the settings screen keeps the message to send.
        findNavController().navigate(InviteContactsDirections.forContactSettings(navArgs.smsBodyMessage))
    }

    private fun onContactPermissionGranted() {
        debug(TAG, "On contact permission granted")
        // The SMS body is passed on unchanged so the contact list screen keeps the message to
        // send.
        findNavController().navigate(InviteContactsDirections.forContactList(navArgs.smsBodyMessage))
    }

    private fun checkContactsPermission() {
        // Both checks are lambdas, so PermissionManager is queried only when the view model calls
        // them. The first reports whether READ_CONTACTS is granted and the second whether it is
        // revoked. The view model picks which event to emit from those results.
        viewModel.checkPermission(
            {
                PermissionManager.isPermissionGranted(
                    this, Manifest.permission.READ_CONTACTS,
                )
            }, {
                PermissionManager.isPermissionRevoked(
                    this, Manifest.permission.READ_CONTACTS,
                )
            })
    }

    private fun registerPermissionLauncher() {
        singlePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionResult(it)
        }
    }

    /**
     * The system result leads to the same places as the view model's events: true goes to the
     * contact list, false goes to contact settings.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            onContactPermissionGranted()
        } else {
            onContactPermissionDenied()
        }
    }

    override fun onViewCreated() {
        // Register the permission launcher in this fragment
        registerPermissionLauncher()

        // Uses the button's view-tree lifecycle scope, or MainScope when no lifecycle owner is
        // found. A tap makes the view model emit resultEvent, which launches the permission
        // request.
        viewBinding.btnAllow.setOnClickListener(CommonActionListener(500L, viewBinding.btnAllow.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()) {
            viewModel.emitResult()
        })

        viewBinding.btnBack.setOnClickListener(CommonActionListener(500L, viewBinding.btnBack.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()) {
            viewModel.emitNavigate()
        })

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // while the view model lives on.
        viewModel.apply {
            grantedEvent.observe(viewLifecycleOwner, permissionGrantedObserver)
            revokedEvent.observe(viewLifecycleOwner, permissionDeniedObserver)
            resultEvent.observe(viewLifecycleOwner, requestPermissionObserver)
            navigateEvent.observe(viewLifecycleOwner, navigateBackObserver)
            settingsEvent.observe(viewLifecycleOwner, checkPermissionObserver)
        }
        viewModel.emitSettings() // Emit the settings event to check permission
    }


    override fun onDestroyView() {
        // Clears the view model's navigate state before the view is torn down, because the view
        // model outlives this view and a later view observes the same events.
        viewModel.resetNavigate()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "InviteContactsFragment"
    }
}
