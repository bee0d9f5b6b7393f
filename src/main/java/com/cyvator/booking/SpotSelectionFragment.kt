/*
 * Shows a seat map for one class and turns user input (seat taps, confirm, clear, re-init) into
 * events for the view model. It draws each view state it gets back into the seat map and into
 * headerState, the object bound to the layout. onViewReady wires the binding and listeners, then
 * posts the first init event built from the navigation args. onViewStateUpdate copies state fields
 * into headerState through the private extension setters at the end of the file.
 * onNavigationAction handles a close-with-results action by showing a post-booking dialog and
 * popping this screen.
 */
package com.cyvator.booking

import android.text.SpannableString
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.binding.FragmentViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.response.Booking
import com.cyvator.core.PostBookingDialog
import com.cyvator.core.booking.SpotSelectionContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentSpotSelectionBinding
import app.di.ViewModelFactory
import app.booking.events.SeatSelectionEvent
import app.booking.events.SeatSelectionViewState
import app.booking.ui.spotsRemainingText as getSpotsSummary
import app.booking.ui.toBookingSummary as toBookingSummaryData
import app.booking.model.spotNameOrDefault
import app.navigation.args.SpotSelectionFragmentArgs
import app.navigation.args.StudioSelectionListener
import booking.viewmodel.ClassDetailViewModel2

class SpotSelectionFragment(
    viewModelFactory: ViewModelFactory<SpotSelectionContract.ViewModel>
) : MvpFragment<SeatSelectionViewState, SeatSelectionEvent>(),
    StudioSelectionListener {

    override val viewModel by viewModels<SpotSelectionContract.ViewModel> { viewModelFactory }
    override val binding by FragmentViewBindingProperty<androidx.fragment.app.Fragment, FragmentSpotSelectionBinding>(R.layout.fragment_spot_selection)
    private val args by navArgs<SpotSelectionFragmentArgs>()

    /**
     * Made once per fragment instance and set as the binding's data. Each state update changes its
     * fields in place and never swaps in a new object.
     */
    private val headerState = ClassDetailViewModel2()

    override val screenName = "SpotSelectionFragment"

    override fun onViewReady() {
        binding.data = headerState
        binding.state = this
        // Checked starts true only when the zoom is exactly 1. The zoom listener below clears it
        // once the zoom goes above 1, and nothing here sets it back to true.
        headerState.setChecked(binding.mZoomLayout.zoom == 1f)
        binding.mSpotsView.setOnSeatSelectedAction {
            postEvent(SeatSelectionEvent.SeatSelectedEvent(it))
        }
        binding.mZoomLayout.setOnZoomUpdateAction { engine, _ ->
            if (engine.zoom > 1f) headerState.setChecked(false)
        }
        // Posted after the binding and listeners are set up, with the class data and id taken from
        // the navigation args. onSelectionConfirmed posts the same event again.
        postEvent(SeatSelectionEvent.SeatInitEvent(args.data, args.classId))
    }

    override fun onAction() {
        postEvent(SeatSelectionEvent.ConfirmSeatEvent)
    }

    override fun onViewStateUpdate(state: SeatSelectionViewState) {
        state.data?.let { data ->
            with(data.classDetails) {
                headerState.setSubtitle("${startTime.toString("E MMM dd")}, $name")
                headerState.setFooter("${startTime} - ${endTime}")
                // A missing booked seat id becomes an empty string, not null.
                headerState.setTag(data.bookedSeatId.orEmpty())
                headerState.setVisible(data.isUpdatingBooking)
            }
        }
        headerState.setHidden(state.isError)
        headerState.setLoading(state.isLoading)
        headerState.setError(state.isLoadingBanner)
        // Active when the selection differs from the booked seat. Booked "A1" with "A1" selected
        // gives false. No data and no selection gives null != null, which is false.
        headerState.setActive(state.selectedSeatId != state.data?.bookedSeatId)
        headerState.setTitle("@ ${state.studioName}")
        // A null selection skips this call, so the seat map keeps whatever seat it had selected
        // before.
        state.selectedSeatId?.let { binding.mSpotsView.setSelectedSeat(it) }
        state.data?.room?.let {
            binding.mSpotsView.setRoom(it)
            headerState.setStyledTitle(it.getSpotsSummary(resources, requireContext()))
        }
        state.data?.room
            ?.apply {
                // A name is looked up only when a favorite seat id exists; otherwise it stays
                // null.
                val favoritedSpotName =
                    favoriteSeatId?.let { state.data?.let { data ->
                        data.spotNameOrDefault(it)
                    } }
                headerState.setIcon(
                    buildFavoriteLabel(
                        favoriteSeatId,
                        favoritedSpotName,
                        state.selectedSeatId,
                        state.data?.bookedSeatId,
                        isSeatAvailable(favoriteSeatId)
                    )
                )
                // Muted when a seat is selected that is not the favorite. With no favorite and
                // "C3" selected, this is true.
                headerState.setMuted(
                    state.selectedSeatId != null && favoriteSeatId != state.selectedSeatId
                )
            }
    }

    private fun buildFavoriteLabel(favoriteSpotId: String?,
                                   favoritedSpotName: String?,
                                   selectedSpotId: String?,
                                   bookedSpotId: String?,
                                   available: Boolean): String? {
        // Branch order matters: the booked case must come before the selected case. With favorite
        // "A1" and selection "A1", a booked "A1" gives the booked text and a booked "B2" gives the
        // selected text. The favorite != null check stops a null booked id and a null favorite
        // from matching.
        return if (bookedSpotId == favoriteSpotId && favoriteSpotId != null && favoriteSpotId == selectedSpotId) {
            getString(R.string.spot_selection_favorite_spot_booked)
        } else if (favoriteSpotId != null && favoriteSpotId == selectedSpotId) {
            // Falls back to the raw seat id when no name was found.
            val favoriteName = favoritedSpotName ?: favoriteSpotId
            getString(R.string.spot_selection_favorite_spot_selected, favoriteName)
        } else if (selectedSpotId == null && favoriteSpotId != null && !available) {
            getString(R.string.spot_selection_favorite_spot_taken)
        } else {
            null
        }
    }

    /**
     * Clears the current seat through the view model instead of changing the seat map directly.
     */
    override fun onRationaleShown() {
        postEvent(SeatSelectionEvent.ClearSeatEvent)
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.CloseScreenWithResults -> {
                val data = action.data
                // The generic Pair is checked at runtime. Its first item must be a String and its
                // second a Booking; any other payload reaches the throw below.
                if (data is Pair<*, *> && data.first is String && data.second is Booking) {
                    val summary = (data.second as Booking).toBookingSummaryData(
                        data.first as String
                    )
                    // The dialog is created with the fragment manager before this screen is popped
                    // from the back stack.
                    PostBookingDialog.newInstance(
                        summary, requireFragmentManager()
                    )
                    findNavController().popBackStack()
                } else {
                    throw IllegalArgumentException("Data must be of type Pair<${String::class.simpleName}, ${Booking::class.simpleName}>")
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Clearing the selection leaves the screen without posting any event.
     */
    override fun onSelectionCleared() {
        findNavController().popBackStack()
    }

    /**
     * Confirming re-sends the init event with the same args instead of a confirm event.
     */
    override fun onSelectionConfirmed() {
        postEvent(SeatSelectionEvent.SeatInitEvent(args.data, args.classId))
    }
}

// The header state's setters in the call form this screen uses.
private fun ClassDetailViewModel2.setChecked(value: Boolean) { isChecked = value }
private fun ClassDetailViewModel2.setSubtitle(value: String) { subtitle = value }
private fun ClassDetailViewModel2.setFooter(value: String) { footer = value }
private fun ClassDetailViewModel2.setTag(value: String?) { tag = value }
private fun ClassDetailViewModel2.setVisible(value: Boolean) { isVisible = value }
private fun ClassDetailViewModel2.setHidden(value: Boolean) { isHidden = value }
private fun ClassDetailViewModel2.setLoading(value: Boolean) { isLoading = value }
private fun ClassDetailViewModel2.setError(value: Boolean) { isError = value }
private fun ClassDetailViewModel2.setActive(value: Boolean) { isActive = value }
private fun ClassDetailViewModel2.setTitle(value: String) { title = value }
/**
 * Takes a nullable value, so a room whose spots summary is null clears the styled title.
 */
private fun ClassDetailViewModel2.setStyledTitle(value: SpannableString?) { styledTitle = value }
private fun ClassDetailViewModel2.setIcon(value: String?) { icon = value }
private fun ClassDetailViewModel2.setMuted(value: Boolean) { isMuted = value }
