/*
 * Screen events are LiveEvents and the contact rows are LiveData; the fragment observes them and
 * calls back with its content resolver and lifecycle owner. search runs on the owner's
 * lifecycleScope, so a load stops when that owner is destroyed, not when the view model is
 * cleared. createProspect uses RxJava and keeps its subscriptions in disposables, which
 * clearResources empties and onCleared disposes.
 */
package invite

import analytics.event.AnalyticsTracker
import analytics.event.InviteContactsInviteTap
import android.content.ContentResolver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.services.ReferralRepository
import app.ui.LiveEvent
import app.util2.SchedulerProvider
import base.BaseViewModel2
import com.cyvator.core.ContactsRepository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.errorWithCause
import rx.applySchedulers

/**
 * Contact list of the invite screen: loads the phone book through [ContactsRepository], hands the
 * picked contact to the screen for the SMS, and records the invited contact as a prospect.
 */
class InviteContactListViewModel(
    private val contactsRepository: ContactsRepository,
    private val schedulersProvider: SchedulerProvider,
    private val referralRepository: ReferralRepository,
    private val eventTracker: AnalyticsTracker,
) : BaseViewModel2() {

    /**
     * clear keeps the container usable for later createProspect calls, while dispose in onCleared
     * ends it for good.
     */
    private val disposables = CompositeDisposable()

    /** Fired when the screen should be left. */
    val permissionRequest = LiveEvent<Void>()

    /** Fired when the search is cleared, so the whole list is loaded again. */
    val searchCleared = LiveEvent<Void>()

    /** The rows to show, with true when they are search results rather than the whole list. */
    val contactsResult = MutableLiveData<Pair<Boolean, List<Any>>>()

    /** The contact picked in the list, to whom the invitation SMS goes. */
    val prospectCreated = LiveEvent<ContactItem>()

    fun requestContactsPermission() {
        // Fires with no value, as the Void type allows.
        permissionRequest.call()
    }

    fun clearSearch() {
        searchCleared.call()
    }

    /**
     * Reads the contacts off the main thread; a blank query gives the whole list with its letter
     * headers.
     */
    fun search(contentResolver: ContentResolver, query: String? = null, lifecycleOwner: LifecycleOwner) {
        // lifecycleScope runs on the main dispatcher, so the result below is set on the main
        // thread once withContext returns.
        lifecycleOwner.lifecycleScope.launch {
            val contacts = withContext(Dispatchers.IO) { contactsRepository.loadContacts(contentResolver, query) }
            // The flag is true for a non-blank query: "an" gives true, while null or spaces give
            // false.
            contactsResult.value = Pair(!query.isNullOrBlank(), contacts)
        }
    }

    fun onContactClicked(contact: ContactItem) {
        // Only passes the contact on; the prospect is recorded when the screen calls
        // createProspect.
        prospectCreated.send(contact)
    }

    /** Records the invited contact; the first word of the name is the first name. */
    fun createProspect(contact: ContactItem) {
        eventTracker.track(InviteContactsInviteTap)
        // Splits at the first space only: "A B C" gives first name "A" and last name "B C", and a
        // one-word name gives null as the last name.
        val names = contact.contactFullName.trim().split(" ", limit = 2)
        disposables.add(
            referralRepository
                .createProspect(contact.nationalNumber, names.first(), names.getOrNull(1), null)
                .applySchedulers(schedulersProvider)
                .subscribe({}, { errorWithCause(TAG, it, "Error creating prospect") })
        )
    }

    fun clearResources() {
        disposables.clear()
    }

    override fun onCleared() {
        // Disposed before super, so no request outlives the view model.
        disposables.dispose()
        super.onCleared()
    }

    private companion object {
        const val TAG = "InviteContactListViewModel"
    }
}
