/*
 * Builds the home screen's bookings card by inflating class and session rows by hand into a
 * LinearLayout inside a single adapter row. Binding hands the booking module to a per-item
 * bookings view model. Only when that model reports loaded data does bindModules pick rows by
 * booking mode, from upcoming bookings, favourites or scheduled classes. Rows are always inserted
 * before the container's last two children, and trimChildViews clears earlier rows first so a
 * rebind does not stack duplicates. Row clicks go back to the HomeScreenView listener, and a book
 * action on a class in check-in status also marks the view model as selected.
 */
package app.home.items

import adapter.AdapterItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.attrs.BrandUtils
import app.booking.items.ClassScheduleFlags
import app.booking.items.ClassScheduleItem
import app.booking.items.ClassScheduleViewHolder
import app.booking.items.SessionInstructorFlags
import app.booking.items.SessionInstructorItem
import app.booking.items.SessionInstructorViewHolder
import app.booking3.BookingState
import app.booking3.ScreenModule
import app.brand.Brand
import app.brand.isBft
import app.brand.isBftFlagged
import app.ui.extensions.listsEqual
import logging.verbose
import app.viewmodel2.BookingsViewModel
import com.myperformanceiq.yogasix.R
import app.booking.events.BookingTab as BookActionType
import com.cyvator.core.booking.entities.ScheduleItem
import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import datepicker.ClassAdapterItemWrapper
import datepicker.ClassData
import datepicker.toClassData
import com.cyvator.core.mvp.LoadState
import home.view.HomeScreenView

class HomeBookingItem(
    private val bookingData: ScreenModule.BookingModule,
    private val listener: HomeScreenView
) : AdapterItem<ClassViewHolder>() {
    private val layoutRes: Int = R.layout.item_home_classes
    private val state = BookingsViewModel()

    override fun getLayoutRes(): Int = layoutRes

    /**
     * The cast cannot fail because areItemsTheSame has already checked the type and && stops at
     * the first false, so a non-HomeBookingItem never reaches the cast.
     */
    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        val siblingsAreTheSame = areItemsTheSame(newItem)
        return siblingsAreTheSame
                && (newItem as HomeBookingItem).bookingData.state == bookingData.state
                && newItem.bookingData.isCheckinInProgress == bookingData.isCheckinInProgress
                && newItem.bookingData.favouriteClasses.listsEqual(bookingData.favouriteClasses)
                && newItem.bookingData.upcomingBookings.listsEqual(bookingData.upcomingBookings)
                && newItem.bookingData.scheduledClasses.listsEqual(bookingData.scheduledClasses)
                && newItem.bookingData.favouriteItemsIds.listsEqual(bookingData.favouriteItemsIds)
    }

    /**
     * There is a single bookings card, so any HomeBookingItem is treated as the same item.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is HomeBookingItem
    }

    override fun createViewHolder(view: View) = ClassViewHolder(view)

    override fun bindViewHolder(viewHolder: ClassViewHolder) {
        viewHolder.itemBinding.run {
            // The view model gets the row's context before it is handed to the binding and before
            // the booking module is set on it.
            viewModel = state.also { it.context = root.context }
            stateChannel = listener
            state.state = bookingData
            // In any other load state, the rows added earlier are left as they are.
            if (state.loadState == LoadState.DATA) {
                bindModules(root.context, state, viewHolder)
            }
            // Forces the pending data binding changes to run now instead of on the next frame.
            executePendingBindings()
        }
    }

    private fun bindModules(context: Context, state: BookingsViewModel, viewHolder: ClassViewHolder) {
        // Nothing is bound while the view model has no bookings state.
        val bookingsState = state.bookingsState ?: return
        val inflater = LayoutInflater.from(context)
        val layout = viewHolder.itemBinding.container
        val brand = BrandUtils.yogasixBrand
        when (bookingsState.mode) {
            BookingState.BOOKED_UPCOMING,
            BookingState.CHECK_IN,
            BookingState.CHECKED_IN -> {
                // In the booked and check-in modes the upcoming list must be non-null, or the !!
                // throws. The same holds for the favourite and scheduled lists below.
                val list = bookingsState.upcomingBookings!!
                bindClassList(inflater, list, layout)
            }
            BookingState.FAVOURITE -> {
                trimChildViews(layout)
                bindTimedItems(inflater, bookingsState.favouriteClasses!!, layout, brand)
            }
            BookingState.SCHEDULED -> {
                trimChildViews(layout)
                bindTimedItems(inflater, bookingsState.scheduledClasses!!, layout, brand)
            }
            else -> verbose(TAG, "Unhandled home booking module mode ($bookingsState)")
        }
    }

    /**
     * Replaces the rows with one class schedule row per upcoming booking. Every row shows its date
     * and allows booking, and only the last row hides its border.
     */
    private fun bindClassList(inflater: LayoutInflater, list: List<ClassAdapterItemWrapper>, layout: LinearLayout) {
        trimChildViews(layout)
        list.forEachIndexed { index, item ->
            val view = inflater.inflate(R.layout.item_class_schedule, layout, false)
            val scheduleViewHolder = ClassScheduleViewHolder(view)
            layout.addView(scheduleViewHolder.itemView, layout.childCount - 2)
            // Group classes count as favourites by their own id, and any other class by its
            // instructor's id.
            val isFavorite = when (item) {
                is ClassData.GroupClass -> bookingData.favouriteItemsIds.contains(item.id)
                else -> bookingData.favouriteItemsIds.contains(item.instructor?.id)
            }
            val isLast = list.size - 1 == index
            val isPendingCheckIn = item.status == SessionStatus.COMPLETED
            val flags = ClassScheduleFlags(
                hideBorder = isLast,
                isFavoriteClass = isFavorite,
                showClassDate = true,
                disallowBooking = false,
                ignoreButtonClick = isPendingCheckIn
            )
            ClassScheduleItem(item, ::onBookingItemClicked, listener::onClassClicked, listener::onInfoLogoClicked, flags).bind(scheduleViewHolder)
        }
    }

    /**
     * Shared by every class row: a book action on a class still in check-in status marks the view
     * model selected before the listener shows the category.
     */
    private fun onBookingItemClicked(data: ClassAdapterItemWrapper, action: BookActionType) {
        if (action == BookActionType.BOOK && data.status == SessionStatus.CHECK_IN) {
            state.isSelected = true
        }
        listener.showCategory(data, action)
    }

    /**
     * Applies the same rule as onBookingItemClicked to session rows, which are shown through
     * showSection instead.
     */
    private fun sessionBookClick(data: SessionClassDto, action: BookActionType) {
        if (action == BookActionType.BOOK && data.status == SessionStatus.CHECK_IN) {
            state.isSelected = true
        }
        listener.showSection(data, action)
    }

    private fun bindTimedItems(
        inflater: LayoutInflater,
        list: List<ScreenModule.BookingModule.TimedItem>,
        layout: LinearLayout,
        brand: Brand
    ) {
        // This only appends, so callers trim the container first. Schedule items become class rows
        // through toClassData, and every other item is cast to SessionClassDto, which throws for
        // any other type.
        list.forEachIndexed { index, timedItem ->
            if (timedItem is ScheduleItem) {
                val classList = list.size
                // For a three-item list only index 2 hides its border, unless brand.isBft is true,
                // which hides it on every row.
                val hideBorder = brand.isBft || classList - 1 == index
                bindClassItem(inflater, timedItem.toClassData(), layout, hideBorder)
            } else {
                val sessionItem = timedItem as SessionClassDto
                val hideBorder = brand.isBftFlagged || list.size - 1 != index
                bindSessionItem(inflater, sessionItem, layout, hideBorder)
            }
        }
    }

    /**
     * Session rows never show the studio name or the hero image, and the favourite mark follows
     * the session's instructor id.
     */
    private fun bindSessionItem(inflater: LayoutInflater, item: SessionClassDto, layout: LinearLayout, hideBorder: Boolean) {
        val view = inflater.inflate(R.layout.item_session_instructor, layout, false)
        val viewHolder = SessionInstructorViewHolder(view)
        layout.addView(viewHolder.itemView, layout.childCount - 2)
        val flags = SessionInstructorFlags(
            isFavorite = bookingData.favouriteItemsIds.contains(item.instructorId),
            ignoreButtonClick = item.status == SessionStatus.COMPLETED,
            showStudioName = false,
            showBorder = hideBorder,
            showHeroImage = false,
        )
        SessionInstructorItem(item, listener::onSessionClicked, ::sessionBookClick, flags).bind(viewHolder)
    }

    /**
     * Builds one class row for favourite and scheduled items; unlike bindClassList, the caller
     * decides whether the border is hidden.
     */
    private fun bindClassItem(inflater: LayoutInflater, item: ClassAdapterItemWrapper, layout: LinearLayout, hideBorder: Boolean) {
        val view = inflater.inflate(R.layout.item_class_schedule, layout, false)
        val scheduleViewHolder = ClassScheduleViewHolder(view)
        layout.addView(scheduleViewHolder.itemView, layout.childCount - 2)

        val isFavorite = when (item) {
            is ClassData.GroupClass -> bookingData.favouriteItemsIds.contains(item.id)
            else -> bookingData.favouriteItemsIds.contains(item.instructor?.id)
        }
        val isPendingCheckIn = item.status == SessionStatus.COMPLETED
        val flags = ClassScheduleFlags(
            hideBorder = hideBorder,
            isFavoriteClass = isFavorite,
            showClassDate = true,
            disallowBooking = false,
            ignoreButtonClick = isPendingCheckIn
        )
        ClassScheduleItem(item, ::onBookingItemClicked, listener::onClassClicked, listener::onInfoLogoClicked, flags).bind(scheduleViewHolder)
    }

    // Keeps the container's fixed children and removes the previously added rows before them
    private fun trimChildViews(layout: LinearLayout) {
        // With four or fewer children there are no rows to remove. With 7 children (4 fixed, 3
        // rows) the loop removes at indices 4, 3 and 2, leaving the first two and last two.
        if (layout.childCount > 4) {
            repeat(layout.childCount - 4) {
                layout.removeViewAt(layout.childCount - 2 - 1)
            }
        }
    }

    companion object {
        private const val TAG = "HomeBookingAdapterItem"
    }
}
