/*
 * Describes one schedule slot that Gson parses from snake_case keys. Its helpers turn the slot's
 * instants into the studio's local time zone to build labels, a calendar date and a duration. As a
 * Parcelable, writeToParcel emits the fields in declaration order and the Parcel constructor must
 * read them in exactly that order. A presence flag goes before the nullable Boolean and before
 * each nullable nested object. Any added or reordered field must change both sides together, or
 * every later read shifts.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio
import format.time.DateFormatters
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate

data class ScheduleEntry(

	@field:SerializedName("type")
	val type: ScheduleEntryType,

	@field:SerializedName("room_id")
	val roomId: String?,

	@field:SerializedName("clubready_id")
	val clubreadyId: String,

	@field:SerializedName("clubready_class_type_id")
	val classTypeId: String,

	@field:SerializedName("clubready_name")
	val classTypeName: String?,

	@field:SerializedName("starts_at")
	val startsAt: DateTime,

	@field:SerializedName("booking_url")
	val bookingUrl: String,

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("subtitle")
	val subtitle: String?,

	@field:SerializedName("free_spots")
	val freeSpots: Int,

	@field:SerializedName("is_full")
	val isClassFull: Boolean?,

	@field:SerializedName("capacity")
	val capacity: Int,

	@field:SerializedName("class_category")
	val classCategory: ClassCategorySummary?,

	@field:SerializedName("instructor")
	val instructor: InstructorsItem?,

	@field:SerializedName("has_waitlist")
	val hasWaitlist: Boolean,

	@field:SerializedName("waitlist_size")
	val waitlistSize: Int,

	@field:SerializedName("waitlist_position")
	val waitlistPosition: Int,

	@field:SerializedName("location_id")
	val locationId: String,

	@field:SerializedName("location")
	val location: Studio,

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("ends_at")
	val endsAt: DateTime,

	@field:SerializedName("free_cancel_until")
	val freeCancelUntil: DateTime?,

	@field:SerializedName("waitlist_until")
	val waitlistUntil: DateTime?,

	@field:SerializedName("spotify_playlist_url")
	val spotifyPlaylistUrl: String?,

	@field:SerializedName("location_type")
	val locationType: String?,

	@field:SerializedName("check_in_from")
	val checkInFrom: DateTime?,

	@field:SerializedName("check_in_until")
	val checkInUntil: DateTime?
) : Parcelable {
	// Kotlin evaluates the arguments left to right, so each read consumes the next value
	// writeToParcel wrote. For isClassFull, classCategory and instructor, a first int of 0 means
	// null. Otherwise the value follows. DateTime values come back through readSerializable and
	// are cast. The !! on non-null strings fails if null was written.
	constructor(parcel: Parcel) : this(
			ScheduleEntryType.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString(),
			parcel.readSerializable() as DateTime,
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			parcel.readInt(),
			if (parcel.readInt() == 0) null else ClassCategorySummary.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else InstructorsItem.CREATOR.createFromParcel(parcel),
			parcel.readInt() != 0,
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString()!!,
			Studio.CREATOR.createFromParcel(parcel),
			parcel.readString()!!,
			parcel.readSerializable() as DateTime,
			parcel.readSerializable() as DateTime?,
			parcel.readSerializable() as DateTime?,
			parcel.readString(),
			parcel.readString(),
			parcel.readSerializable() as DateTime?,
			parcel.readSerializable() as DateTime?) {
	}

	// Shifts startsAt into the studio's zone before formatting, so the label shows the studio's
	// clock rather than the device's. DateTimeZone.forID throws on an unrecognised zone id.
	fun getStartTimeLabel(): String {
		return DateFormatters.TWELVE_HOUR_FORMAT.print(startsAt.withZone(DateTimeZone.forID(location.timezone)))
	}

	val entryId: String
		get() = id

	// An explicit is_full from the server wins. Only when it is absent does zero free spots mean
	// full. For example, null with freeSpots 0 gives true, while false with freeSpots 0 gives
	// false.
	fun isFull(): Boolean {
		return isClassFull ?: (freeSpots == 0)
	}

	// The date is taken in the studio's zone. A class at 01:00 UTC therefore falls on the previous
	// day for a studio several hours west of UTC.
	fun getStartDate(): LocalDate {
		return startsAt.withZone(DateTimeZone.forID(location.timezone)).toLocalDate()
	}

	// Gives whole minutes, truncated. For example, 45 minutes 30 seconds gives 45. If endsAt is
	// before startsAt, the result is negative.
	fun getDurationMinutes(): Int {
		return Duration(startsAt, endsAt).standardMinutes.toInt()
	}

	// Uses the same zone shift as the start label, applied to endsAt.
	fun getEndTimeLabel(): String {
		return DateFormatters.TWELVE_HOUR_FORMAT.print(endsAt.withZone(DateTimeZone.forID(location.timezone)))
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		type.writeToParcel(parcel, flags)
		parcel.writeString(roomId)
		parcel.writeString(clubreadyId)
		parcel.writeString(classTypeId)
		parcel.writeString(classTypeName)
		parcel.writeSerializable(startsAt)
		parcel.writeString(bookingUrl)
		parcel.writeString(description)
		parcel.writeString(title)
		parcel.writeString(subtitle)
		parcel.writeInt(freeSpots)
		// Writes one int for null, or 1 followed by 1 or 0 for a set value. The constructor's
		// conditional read mirrors this.
		if (isClassFull == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isClassFull) 1 else 0)
		}
		parcel.writeInt(capacity)
		// Writes a presence flag, then the nested object's own fields. The reader checks the flag
		// before calling the creator.
		if (classCategory == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			classCategory.writeToParcel(parcel, flags)
		}
		if (instructor == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			instructor.writeToParcel(parcel, flags)

		}
		parcel.writeInt(if (hasWaitlist) 1 else 0)
		parcel.writeInt(waitlistSize)
		parcel.writeInt(waitlistPosition)
		parcel.writeString(locationId)
		location.writeToParcel(parcel, flags)
		parcel.writeString(id)
		parcel.writeSerializable(endsAt)
		// writeSerializable accepts null, and readSerializable returns null for it. The nullable
		// casts on the read side allow this.
		parcel.writeSerializable(freeCancelUntil)
		parcel.writeSerializable(waitlistUntil)
		parcel.writeString(spotifyPlaylistUrl)
		parcel.writeString(locationType)
		parcel.writeSerializable(checkInFrom)
		parcel.writeSerializable(checkInUntil)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ScheduleEntry> {
		override fun createFromParcel(parcel: Parcel): ScheduleEntry {
			return ScheduleEntry(parcel)
		}

		override fun newArray(size: Int): Array<ScheduleEntry?> {
			return arrayOfNulls(size)
		}
	}
}
