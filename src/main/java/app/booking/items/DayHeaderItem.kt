package app.booking.items

import app.list.HeaderItem

/** The day title above a day's bookings in the grouped My Schedule list. */
typealias DayHeaderItem = HeaderItem
