/*
 * Represents one bookable class or one-to-one service session and keeps the server's date strings
 * raw, parsing them again on each read of derived labels such as dayLabel, timeRange and isPast.
 * Instances come from four places: fromJson for server payloads, the XpassBookingModel constructor
 * for existing bookings, fromScheduleEntry for service slots, and ParcelCreator when an instance
 * crosses a Parcel. Identity is the id alone, and equals, hashCode and the membership test in
 * updateFree all depend on it. isFree is written only by the full constructor and updateFree, so
 * it stays false until updateFree runs. writeToParcel, createFromParcel and the full constructor's
 * parameter list must keep one field order.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import app.model.BookingState
import app.model.Brand
import app.util2.DefaultTimeZones
import java.util.Calendar
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import ui.extensions.formatDate
import ui.extensions.lowerCase
import ui.extensions.parseDate

class XpassClassModel : Parcelable {

    var id: String = ""
    var title: String = ""
    var clubReadyId: String = ""
    var clubReadyName: String = ""
    var piqId: String = ""
    /**
     * Price in points. priceLabel shows it unless isFree is set, and fromScheduleEntry fills it
     * from the entry's credits.
     */
    var xpassCredits: Int = 0
    var startDateRaw: String = ""
    var endDateRaw: String = ""
    var duration: Int = 0
    var description: String = ""
    var cancellationPolicy: String = ""
    var bannerImageName: String = ""
    /**
     * Read from "is_xpass_free" in fromJson. It only makes the class eligible, and updateFree
     * decides whether isFree follows.
     */
    var xpassFree: Boolean = false
    var isFree: Boolean = false
        /**
         * The private setter means only updateFree and the full constructor can change isFree.
         */
        private set
    var instructor: XpassInstructorModel = XpassInstructorModel()
    var studio: XpassStudioModel = XpassStudioModel()
    var classTypeString: String = ""
    /**
     * Nested models of the same type. writeToParcel writes them recursively with a count prefix,
     * so each nested element carries its own classes list too.
     */
    var classes: ArrayList<XpassClassModel> = arrayListOf()
    var serviceType: XpassServiceTypeModel = XpassServiceTypeModel()
    var brand: XpassBrandModel = XpassBrandModel()
    var type: String = ""
    var status: String = ""
    var bookDateRaw: String = ""
    var seatId: String = ""
    /**
     * Held as text. The booking constructor converts the booking's position with toString.
     */
    var waitlistPosition: String = ""
    var serviceDuration: String = ""
    var isWaitlisted: Boolean = false

    /**
     * These five window values stay raw strings, and nothing in this class parses or compares
     * them.
     */
    var bookingOpensAt: String = ""
    var bookingClosesAt: String = ""
    var checkInFrom: String = ""
    var checkInUntil: String = ""
    var freeCancelUntil: String = ""

    /**
     * Recomputed from status on every read, so changing status changes statusType with no extra
     * step.
     */
    val statusType: BookingState
        get() = BookingState.getBookingState(status)

    /**
     * Parsed on each access and never cached. Whenever parseDate yields null, the labels below
     * fall back to empty text and isPast to true.
     */
    val startDate: Date?
        get() = startDateRaw.parseDate()

    val endDate: Date?
        get() = endDateRaw.parseDate()

    /**
     * Formats in DefaultTimeZones.defaultTimeZone() rather than the device zone, then passes the
     * result through lowerCase. A null date gives "".
     */
    val startTime: String
        get() = startDate?.formatDate("h:mm a", zone = DefaultTimeZones.defaultTimeZone())?.lowerCase() ?: ""

    val dayLabel: String
        get() {
            // The local startDate shadows the property, so the date is parsed once per call
            // instead of at each use.
            val startDate = this.startDate ?: return ""
            val calendar = Calendar.getInstance()
            // Days are counted as year and day of year, so 31 Dec against 1 Jan reads "Tomorrow" and a
            // class a year away is not "Today". The device calendar is used here, while the formatted
            // date uses DefaultTimeZones.
            fun day() = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
            // Example: on day 60 of 2024, today is 2024060 and, after adding one day, tomorrow is
            // 2024061.
            val today = day()
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val tomorrow = day()
            // The calendar is reused, so this must follow both day() calls that read the current
            // date. Moved earlier, today and tomorrow would describe the class date instead.
            calendar.time = startDate

            // A class on day 61 of 2024 matches tomorrow and reads "Tomorrow"; any other day falls
            // through to the MM/dd/yyyy form.
            val date = when (day()) {
                today -> "Today"
                tomorrow -> "Tomorrow"
                else -> startDate.formatDate("MM/dd/yyyy", zone = DefaultTimeZones.defaultTimeZone()) ?: ""
            }

            return date
        }

    val dateLabel: String
        get() {
            val startDate = this.startDate ?: return ""
            Calendar.getInstance().time = startDate
            return startDate.formatDate("EEE MMM dd", zone = DefaultTimeZones.defaultTimeZone()) ?: ""
        }

    /**
     * Joins three derived labels, so with dayLabel "Today" and duration 45 it reads "Today -
     * <time> - 45 mins". A missing start date empties the first two parts, but the duration still
     * prints.
     */
    val summary: String
        get() = "$dayLabel - $startTime - $durationText"

    /**
     * A start date that cannot be parsed counts as past, so such a class is treated as over rather
     * than upcoming.
     */
    val isPast: Boolean
        get() = startDate?.before(Date()) ?: true

    /**
     * Both ends use the same zone. A missing end still yields the start time followed by " - ",
     * keeping the separator.
     */
    val timeRange: String
        get() {
            val timeZone = DefaultTimeZones.defaultTimeZone()
            val startTime = startDate?.formatDate("h:mm a", zone = timeZone)?.lowerCase() ?: ""
            val endTime = endDate?.formatDate("h:mm a", zone = timeZone)?.lowerCase() ?: ""
            return "$startTime - $endTime"
        }

    /**
     * Uses the integer duration, so the 0 that fromJson gives for a missing field prints "0 mins".
     */
    val durationText: String
        get() = "${duration} mins"

    /**
     * For xpassCredits 6 and isFree false this reads "6 points".
     */
    val priceLabel: String
        get() = if (isFree) "FREE" else "$xpassCredits points"

    val classType: XpassBookingType
        get() = XpassBookingType.fromType(classTypeString)

    val instructorAndStudio: String
        get() = "${instructor.name} • ${studio.name}"

    // Constructors

    constructor()

    /**
     * Copies class details from the booking's entry, and type, status, book date, seat and
     * waitlist position from the booking itself. xpassFree, isFree, classTypeString, classes,
     * serviceType, isWaitlisted and the five window fields keep their defaults.
     */
    constructor(model: XpassBookingModel) {
        val entry = model.entry

        this.id = entry.id
        this.title = entry.title
        this.clubReadyId = entry.clubReadyId
        this.clubReadyName = entry.clubReadyName
        this.piqId = entry.piqId
        this.xpassCredits = entry.xpassCredits
        this.startDateRaw = entry.startDateRaw
        this.endDateRaw = entry.endDateRaw
        this.duration = entry.duration
        this.description = entry.description
        this.cancellationPolicy = entry.cancellationPolicy
        this.bannerImageName = entry.bannerImageName
        this.instructor = entry.instructor
        this.studio = entry.studio
        this.brand = entry.brand
        this.type = model.type
        this.status = model.status
        this.bookDateRaw = model.bookDateRaw
        this.seatId = model.seatId
        this.waitlistPosition = model.waitlistPosition.toString()
        this.serviceDuration = entry.serviceDuration
    }

    /**
     * Takes the full field list in the order ParcelCreator reads it. identifier goes into id and
     * bookingOpenAt into bookingOpensAt.
     */
    constructor(
        identifier: String,
        title: String,
        clubReadyId: String,
        clubReadyName: String,
        piqId: String,
        xpassCredits: Int,
        startDateRaw: String,
        endDateRaw: String,
        duration: Int,
        description: String,
        cancellationPolicy: String,
        bannerImageName: String,
        xpassFree: Boolean,
        isFree: Boolean,
        instructor: XpassInstructorModel,
        studio: XpassStudioModel,
        classTypeString: String,
        classes: ArrayList<XpassClassModel>,
        serviceType: XpassServiceTypeModel,
        brand: XpassBrandModel,
        type: String,
        status: String,
        bookDateRaw: String,
        seatId: String,
        waitlistPosition: String,
        serviceDuration: String,
        isWaitlisted: Boolean,
        bookingOpenAt: String,
        bookingClosesAt: String,
        checkInFrom : String,
        checkInUntil: String,
        freeCancelUntil: String
    ) {
        this.id = identifier
        this.title = title
        this.clubReadyId = clubReadyId
        this.clubReadyName = clubReadyName
        this.piqId = piqId
        this.xpassCredits = xpassCredits
        this.startDateRaw = startDateRaw
        this.endDateRaw = endDateRaw
        this.duration = duration
        this.description = description
        this.cancellationPolicy = cancellationPolicy
        this.bannerImageName = bannerImageName
        this.xpassFree = xpassFree
        this.isFree = isFree
        this.instructor = instructor
        this.studio = studio
        this.classTypeString = classTypeString
        this.classes = classes
        this.serviceType = serviceType
        this.brand = brand
        this.type = type
        this.status = status
        this.bookDateRaw = bookDateRaw
        this.seatId = seatId
        this.waitlistPosition = waitlistPosition
        this.serviceDuration = serviceDuration
        this.isWaitlisted = isWaitlisted
        this.bookingOpensAt = bookingOpenAt
        this.bookingClosesAt = bookingClosesAt
        this.checkInFrom = checkInFrom
        this.checkInUntil = checkInUntil
        this.freeCancelUntil=freeCancelUntil
    }

    // Object

    override fun equals(other: Any?) =
        when (other) {
            is XpassClassModel -> other.id == id
            else -> other === this
        }

    /**
     * Two models with the same id are equal even when every other field differs. Hashing that same
     * id keeps sets and maps consistent with equals.
     */
    override fun hashCode() = id.hashCode()

    // Free when credits remain and the session holds no class at this studio yet,
    // or when this class is already part of the session.
    fun updateFree(cardSession: CardSession?) {
        // A null session always clears isFree, even if it was set earlier. Example: with credits
        // 2, xpassFree true and no session class at this studio the result is true; once a class
        // at this studio is in the session it turns false, unless that class is this one.
        this.isFree = if (cardSession != null) {
            // Studios are compared with XpassStudioModel's own equals.
            val classesContainStudio = cardSession.classes.find { it.studio == this.studio } != null
            // Matches by id through equals above, so a session copy with the same id counts as
            // this class.
            val classesContainClass = cardSession.classes.find { it == this } != null

            (cardSession.account.credits > 0 && this.xpassFree && !classesContainStudio) || classesContainClass
        } else {
            false
        }
    }

    // Parcelable

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel field for field. Any insertion or swap shifts
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(clubReadyId)
        dest.writeString(clubReadyName)
        dest.writeString(piqId)
        dest.writeInt(xpassCredits)
        dest.writeString(startDateRaw)
        dest.writeString(endDateRaw)
        dest.writeInt(duration)
        dest.writeString(description)
        dest.writeString(cancellationPolicy)
        dest.writeString(bannerImageName)
        // Booleans go out as the ints 1 or 0 and are read back with != 0.
        dest.writeInt(if (xpassFree) 1 else 0)
        dest.writeInt(if (isFree) 1 else 0)
        // Nested models write themselves inline with the same flags and are read back by their own
        // CREATOR at the same position.
        instructor.writeToParcel(dest, flags)
        studio.writeToParcel(dest, flags)
        dest.writeString(classTypeString)

        // ArrayList<XpassClassModel>
        dest.writeInt(classes.size)
        // The size goes first so the reader knows how many recursive elements follow. An empty
        // list writes only 0.
        classes.forEach { it.writeToParcel(dest, flags) }

        serviceType.writeToParcel(dest, flags)
        brand.writeToParcel(dest, flags)
        dest.writeString(type)
        dest.writeString(status)
        dest.writeString(bookDateRaw)
        dest.writeString(seatId)
        dest.writeString(waitlistPosition)
        dest.writeString(serviceDuration)
        dest.writeInt(if (isWaitlisted) 1 else 0)
        dest.writeString(bookingOpensAt)
        dest.writeString(bookingClosesAt)
        dest.writeString(checkInFrom)
        dest.writeString(checkInUntil)
        dest.writeString(freeCancelUntil)
    }

    // <SERIALIZATION>

    companion object {

        fun fromScheduleEntry(scheduleEntryModel: XpassServiceScheduleEntryModel): XpassClassModel {
            // Starts from defaults, so fields not set below, such as description, cancellation
            // policy, xpassFree, isFree and classes, stay empty or false.
            val model = XpassClassModel()
            model.startDateRaw = scheduleEntryModel.startDateRaw
            model.endDateRaw = scheduleEntryModel.endDateRaw
            model.bookingOpensAt = scheduleEntryModel.bookingOpenAt
            model.bookingClosesAt = scheduleEntryModel.bookingClosesAt
            model.checkInFrom = scheduleEntryModel.checkInFrom
            model.checkInUntil = scheduleEntryModel.checkInUntil
            model.freeCancelUntil = scheduleEntryModel.freeCancelUntil

            model.xpassCredits = scheduleEntryModel.credits
            // This assumes the label starts with a number in its first five characters. Only the
            // leading digits of that prefix are read, so "30 min" and "50min" give 30 and 50.
            model.duration = scheduleEntryModel.serviceType.durationLabel.take(5).takeWhile { it.isDigit() }.toInt()

            // With a label of "30 min" the title becomes "30 min 1:1 stretch".
            model.title = "${scheduleEntryModel.serviceType.durationLabel} 1:1 stretch"
            // Every service slot gets the same fixed banner from the Brand enum rather than one
            // from the entry.
            model.bannerImageName = Brand.STRETCHLAB.brandHeaderUrl

            model.serviceType = scheduleEntryModel.serviceType
            // Marks the model as a service for classType, which passes this string to
            // XpassBookingType.fromType.
            model.classTypeString = "service"

            // Instructor and studio are built from the entry's id and name pairs only, so the
            // other fields of those models keep their defaults.
            model.instructor = XpassInstructorModel(scheduleEntryModel.instructorId, scheduleEntryModel.instructorName)
            model.studio = XpassStudioModel(scheduleEntryModel.locationId, scheduleEntryModel.locationName)

            model.brand = scheduleEntryModel.brand

            model.status = scheduleEntryModel.status

            model.id = scheduleEntryModel.identifier

            return model
        }

        @JvmField
        val CREATOR: Parcelable.Creator<XpassClassModel> = ParcelCreator()

        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): XpassClassModel {
            val model = XpassClassModel()
            // optString and optInt give "" and 0 for absent keys, so missing scalar fields never
            // throw.
            model.id = json.optString("id")
            model.title = json.optString("title")
            model.clubReadyId = json.optString("clubready_id")
            model.clubReadyName = json.optString("clubready_name")
            model.piqId = json.optString("piq_id")
            model.startDateRaw = json.optString("starts_at")
            model.endDateRaw = json.optString("ends_at")
            model.duration = json.optInt("duration")
            model.description = json.optString("description")
            model.cancellationPolicy = json.optString("cancellation_policy")
            model.bannerImageName = json.optString("class_image")

            // getJSONObject throws JSONException when "brand", "instructor" or "location" is
            // missing or is not an object. That is why fromJson declares @Throws.
            model.brand = XpassBrandModel.FACTORY.fromJson(json.getJSONObject("brand"))

            model.instructor = XpassInstructorModel.fromJson(json.getJSONObject("instructor"))
            model.studio = XpassStudioModel.fromJson(json.getJSONObject("location"))

            // classTypeString, classes, isFree and isWaitlisted are not read from JSON and keep
            // their defaults.
            model.xpassCredits = json.optInt("xpass_credits")
            model.xpassFree = json.optBoolean("is_xpass_free")

            model.status = json.optString("status")

            model.bookingOpensAt = json.optString("booking_opens_at")
            model.bookingClosesAt = json.optString("booking_closes_at")

            model.checkInFrom = json.optString("check_in_from")
            model.checkInUntil = json.optString("check_in_until")
            model.freeCancelUntil = json.optString("free_cancel_until")

            // service_duration is optional. When it is absent or not an object, serviceType keeps
            // its default instance.
            val serviceDurationJSON = json.optJSONObject("service_duration")
            if (serviceDurationJSON != null) {
                model.serviceType = XpassServiceTypeModel.fromJson(serviceDurationJSON)
            }

            return model
        }

        // </SERIALIZATION>

        fun createList(count: Int): List<XpassClassModel> {
            // Builds count independent samples, each one waitlisted. A zero or negative count
            // gives an empty list.
            return (0 until count).map { createSample().apply { isWaitlisted = true } }
        }

        /**
         * Returns a new instance on every call, so callers may change it freely. Fields not set
         * here stay at their defaults.
         */
        fun createSample(): XpassClassModel {
            var model = XpassClassModel()
            model.title = "Power"
            model.id = "cr_40561063"
            model.startDateRaw = "2020-11-16T20:15:00.000Z"
            model.endDateRaw = "2020-11-16T21:00:00.000Z"
            model.duration = 45
            model.bannerImageName = "https://www.fitness.example/hubfs/images/jpg/classes/class_power.jpg"
            model.instructor = XpassInstructorModel.createSample()
            model.studio = XpassStudioModel.createSampleWithInstructors()
            model.xpassCredits = 6
            model.description = "This is a class that will give you all the necessary tools to fully Commit to the Fit."
            return model
        }
    }

    /**
     * Rebuilds a model by reading fields in writeToParcel's order and passing them to the full
     * constructor in that same order.
     */
    class ParcelCreator : Parcelable.Creator<XpassClassModel> {

        /**
         * Every String field is non-null, so writeString never writes null for them. Each !! below
         * therefore holds as long as the writer and reader orders match.
         */
        override fun createFromParcel(parcel: Parcel): XpassClassModel {
            return XpassClassModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0, // boolean
                parcel.readInt() != 0, // boolean
                XpassInstructorModel.CREATOR.createFromParcel(parcel),
                XpassStudioModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                // ArrayList<XpassClassModel>
                ArrayList<XpassClassModel>().apply {
                    // The range end is evaluated once, so the count is read before the first
                    // element. CREATOR recursion then rebuilds each nested model along with its
                    // own nested list.
                    for (i in 0 until parcel.readInt()) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                },
                XpassServiceTypeModel.CREATOR.createFromParcel(parcel),
                XpassBrandModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0, // boolean
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Supplies an empty typed array of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<XpassClassModel?> {
            return arrayOfNulls(size)
        }
    }
}
