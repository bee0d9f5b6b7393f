/*
 * Models the local notifications the app schedules; every kind has an id and a ReminderType, and a
 * class booking reminder can be parceled field by field.
 */
package com.cyvator.core.notifications

import android.os.Parcel
import android.os.Parcelable
import app.notifications.core.ReminderType

/**
 * A local notification the app schedules and shows.
 */
sealed class NotificationEntity {
    abstract val id: String
    abstract val type: ReminderType

    /**
     * A reminder of a booked class: which booking, which reminder, and when the class starts
     * (epoch millis).
     */
    data class BookingNotification(
        override val id: String,
        val bookingId: String,
        override val type: ReminderType,
        val className: String,
        val studioName: String,
        val startsAt: Long,
    ) : NotificationEntity(), Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Write order: id, booking id, type, class name, studio name, start; createFromParcel
         * reads in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(bookingId)
            // The type goes by its enum name, so renaming a ReminderType constant makes valueOf
            // throw IllegalArgumentException for parcels written before the rename.
            dest.writeString(type.name)
            dest.writeString(className)
            dest.writeString(studioName)
            dest.writeLong(startsAt)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BookingNotification> = object : Parcelable.Creator<BookingNotification> {
                // All five strings are unwrapped with !!, which holds since every one comes from a
                // non-null field.
                override fun createFromParcel(source: Parcel): BookingNotification = BookingNotification(
                    source.readString()!!,
                    source.readString()!!,
                    ReminderType.valueOf(source.readString()!!),
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong()
                )

                override fun newArray(size: Int): Array<BookingNotification?> = arrayOfNulls(size)
            }
        }
    }
}
