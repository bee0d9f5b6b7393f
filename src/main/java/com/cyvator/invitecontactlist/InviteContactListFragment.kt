/*
 * Lists contacts that the user can invite by SMS, and shows the results in a RecyclerView backed
 * by InviteContactAdapter. setUpViews builds the adapter, wires the back button and the search
 * bar, and registers four observers on the view model's LiveData before calling clearSearch. An
 * emission on searchCleared reloads contacts with no query. contactsResult replaces the adapter's
 * items, permissionRequest navigates up, and prospectCreated opens the SMS app for that contact.
 */
package com.cyvator.invitecontactlist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseFragment
import base.ViewBindingDelegate
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CommonAlertDialog
import com.cyvator.databinding.FragmentInviteContactListBinding
import app.di.ViewModelFactory
import invite.ContactItem
import invite.InviteContactAdapter
import invite.InviteContactListViewModel
import kotlinx.coroutines.MainScope
import app.ui.CommonActionListener

class InviteContactListFragment(
    viewModelFactory: ViewModelFactory<InviteContactListViewModel>,
) : BaseFragment(R.layout.fragment_invite_contact_list) {

    private val viewModel: InviteContactListViewModel by viewModels { viewModelFactory }
    private val viewBinding by ViewBindingDelegate.create(this, FragmentInviteContactListBinding::bind)
    private val navArgs by navArgs<InviteContactListFragmentArgs>()
    private lateinit var inviteContactListAdapter: InviteContactAdapter

    /**
     * Each observer is kept in a field so the same instance is registered. The Void observers
     * ignore their payload and react only to the emission.
     */
    private val loadContactsObserver = Observer<Void> { loadContacts(it) }
    private val navigateBackObserver = Observer<Void> { navigateBack(it) }
    private val contactListObserver = Observer<Pair<Boolean, List<Any>>> { onContactsChanged(it) }
    private val smsObserver = Observer<ContactItem> { sendSms(it) }

    override fun setUpViews() {
        // The adapter gets the view model and a lambda returning the fragment's lifecycleScope
        // rather than the view's.
        this.inviteContactListAdapter =
            InviteContactAdapter(viewModel) { lifecycleScope }


        viewBinding.apply {
            // Debounced click; falls back to a main scope when the view has no lifecycle owner
            val clickScope = ViewTreeLifecycleOwner.get(btnBack)?.lifecycleScope ?: MainScope()
            // The back button does not navigate directly. Navigation happens only when
            // permissionRequest emits, which triggers navigateBackObserver.
            btnBack.setOnClickListener(CommonActionListener(500L, clickScope) { viewModel.requestContactsPermission() })

            rvContactList.addItemDecoration(
                DividerItemDecoration(rvContactList.context, DividerItemDecoration.VERTICAL)
            )
            rvContactList.adapter = inviteContactListAdapter

            // A click anywhere on the collapsed search bar opens its text field.
            searchBar.setOnClickListener { expandSearch(this, it) }

            searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Searching happens only on submit. Returning true tells SearchView that the
                    // query was handled.
                    viewModel.search(requireActivity().contentResolver, query, this@InviteContactListFragment)
                    return true
                }

                override fun onQueryTextChange(query: String): Boolean {
                    // Returning false leaves typing to SearchView's default handling, so no search
                    // runs per keystroke.
                    return false
                }
            })
        }

        // Observers
        viewModel.permissionRequest.observe(viewLifecycleOwner, navigateBackObserver)
        viewModel.searchCleared.observe(viewLifecycleOwner, loadContactsObserver)
        viewModel.contactsResult.observe(viewLifecycleOwner, contactListObserver)
        viewModel.prospectCreated.observe(viewLifecycleOwner, smsObserver)

        // It runs after the observers are registered, so any emission it causes on searchCleared
        // reaches loadContacts.
        viewModel.clearSearch()
    }

    private fun expandSearch(binding: FragmentInviteContactListBinding, it: View) {
        binding.searchBar.isIconified = false
    }

    override fun onDestroyView() {
        // Resources are released while the view model is still reachable, before the base class
        // tears down the view.
        viewModel.clearResources()
        super.onDestroyView()
    }

    private fun onContactsChanged(pair: Pair<Boolean, List<Any>>?) {
        // A null emission from contactsResult throws here.
        val (searchingFromServer, items) = pair!!
        val adapterData: List<Any> = if (!searchingFromServer) {
            items
        } else {
            // A copy gets the header string at index 0. For example, (true, [A, B]) becomes
            // [header, A, B], and the emitted list is left unchanged.
            items.toMutableList().apply { add(0, getString(R.string.search_header_label)) }
        }
        inviteContactListAdapter.setItems(adapterData)
    }

    private fun loadContacts(it: Void?) {
        // The query argument is omitted, so the view model's default for the query applies.
        viewModel.search(requireActivity().contentResolver, lifecycleOwner = this)
    }

    private fun sendSms(it: ContactItem?) {
        try {
            // Create intent for sending SMS
            val intent: Intent =
                Intent(Intent.ACTION_SENDTO).apply {
                    // The smsto: URI addresses the SMS app to the contact's phone number, and the
                    // body comes from the navigation arguments.
                    data = Uri.parse("smsto:" + it!!.contactPhoneNumber)
                    putExtra("sms_body", navArgs.smsBodyMessage)
                }

            startActivity(intent)
            // createProspect runs only if startActivity returns. When no app handles the intent,
            // the exception skips it and the alert is shown instead.
            viewModel.createProspect(contact = it!!)
        } catch (e: ActivityNotFoundException) {
            // No app on the device can handle the SMS intent.
            CommonAlertDialog.newInstance(
                getString(R.string.error_no_sms_activity),
                getString(R.string.ok),
                true,
                parentFragmentManager,
            )
        }
    }

    private fun navigateBack(it: Void?) {
        // navigateUp pops this destination and returns to the previous screen.
        this.findNavController().navigateUp()
    }
}
