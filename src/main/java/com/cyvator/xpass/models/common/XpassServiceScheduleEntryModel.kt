/*
 * Represents one scheduled occurrence of a service, with its time windows, credit cost and nested
 * brand, instructor, location and service type models. It is built three ways: fromJson parses a
 * JSON object, the secondary constructor copies from an XpassBookingModel's entry, and CREATOR
 * rebuilds it from a Parcel written by writeToParcel. The parcel layout is positional, so the
 * write and read sequences must list fields in the same order. Each nested model is written and
 * read in between by its own Parcelable code.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

/**
 * equals and hashCode are not overridden, so instances compare by reference. This differs from
 * XpassServiceAvailabilityModel, which compares by identifier.
 */
public class XpassServiceScheduleEntryModel(
    public var identifier: String = "",
    public var startDateRaw: String = "",
    public var endDateRaw: String = "",
    public var bookingOpenAt: String = "",
    public var bookingClosesAt: String = "",
    public var checkInFrom: String = "",
    public var checkInUntil: String = "",
    public var freeCancelUntil: String = "",
    public var credits: Int = 0,
    public var locationId: String = "",
    public var locationName: String = "",
    public var instructorId: String = "",
    public var instructorName: String = "",
    public var clubReadyInstructorId: String = "",

    // Cascading elements
    public var brand: XpassBrandModel = XpassBrandModel(),
    public var instructor: XpassInstructorModel = XpassInstructorModel(),
    public var location: XpassStudioModel = XpassStudioModel(),
    public var serviceType: XpassServiceTypeModel = XpassServiceTypeModel(),

    public var brandSlug: String = "stretchlab",
    public var status: String = ""
) : Parcelable {

    /**
     * Times, credits and the four nested models come from the booking's entry, and status comes
     * from the booking itself. locationId and locationName come from entry.studio, the same object
     * given as location. clubReadyInstructorId and brandSlug are not passed, so they keep their
     * defaults.
     */
    public constructor(model: XpassBookingModel) : this(
        identifier = model.entry.id,
        startDateRaw = model.entry.startDateRaw,
        endDateRaw = model.entry.endDateRaw,
        bookingOpenAt = model.entry.bookingOpensAt,
        bookingClosesAt = model.entry.bookingClosesAt,
        checkInFrom = model.entry.checkInFrom,
        checkInUntil = model.entry.checkInUntil,
        freeCancelUntil = model.entry.freeCancelUntil,
        credits = model.entry.xpassCredits,
        locationId = model.entry.studio.studioId,
        locationName = model.entry.studio.name,
        instructorId = model.entry.instructor.identifier,
        instructorName = model.entry.instructor.name,
        brand = model.entry.brand,
        instructor = model.entry.instructor,
        location = model.entry.studio,
        serviceType = model.entry.serviceType,
        status = model.status
    )

    override public fun describeContents(): Int = 0

    override public fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(startDateRaw)
        out.writeString(endDateRaw)
        out.writeString(bookingOpenAt)
        out.writeString(bookingClosesAt)
        out.writeString(checkInFrom)
        out.writeString(checkInUntil)
        out.writeString(freeCancelUntil)
        out.writeInt(credits)
        out.writeString(locationId)
        out.writeString(locationName)
        out.writeString(instructorId)
        out.writeString(instructorName)
        out.writeString(clubReadyInstructorId)
        // Each nested model appends its own fields here. Changing any of their parcel layouts
        // shifts every value read after them.
        brand.writeToParcel(out, flags)
        instructor.writeToParcel(out, flags)
        location.writeToParcel(out, flags)
        serviceType.writeToParcel(out, flags)
        // brandSlug and status come after the nested models, so they are read only once all four
        // nested readers have consumed their share of the parcel.
        out.writeString(brandSlug)
        out.writeString(status)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<XpassServiceScheduleEntryModel> = object :
            Parcelable.Creator<XpassServiceScheduleEntryModel> {
            override fun createFromParcel(parcel: Parcel): XpassServiceScheduleEntryModel {
                // Kotlin evaluates named arguments in the order they are written here. That order
                // matches writeToParcel, so moving a line reorders the reads.
                return XpassServiceScheduleEntryModel(
                    identifier = parcel.readString()!!,
                    startDateRaw = parcel.readString()!!,
                    endDateRaw = parcel.readString()!!,
                    bookingOpenAt = parcel.readString()!!,
                    bookingClosesAt = parcel.readString()!!,
                    checkInFrom = parcel.readString()!!,
                    checkInUntil = parcel.readString()!!,
                    freeCancelUntil = parcel.readString()!!,
                    credits = parcel.readInt(),
                    locationId = parcel.readString()!!,
                    locationName = parcel.readString()!!,
                    instructorId = parcel.readString()!!,
                    instructorName = parcel.readString()!!,
                    clubReadyInstructorId = parcel.readString()!!,
                    brand = XpassBrandModel.CREATOR.createFromParcel(parcel),
                    instructor = XpassInstructorModel.CREATOR.createFromParcel(parcel),
                    location = XpassStudioModel.CREATOR.createFromParcel(parcel),
                    serviceType = XpassServiceTypeModel.CREATOR.createFromParcel(parcel),
                    brandSlug = parcel.readString()!!,
                    status = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<XpassServiceScheduleEntryModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The scalar fields use opt getters and never throw. The four nested objects use
         * getJSONObject, which throws JSONException when the key is missing or is not an object,
         * and then no model is returned.
         */
        @JvmStatic
        @Throws(JSONException::class)
        public fun fromJson(jsonObject: JSONObject): XpassServiceScheduleEntryModel {
            val model = XpassServiceScheduleEntryModel()
            model.startDateRaw = jsonObject.optString("starts_at")
            model.endDateRaw = jsonObject.optString("ends_at")
            model.bookingOpenAt = jsonObject.optString("booking_opens_at")
            model.bookingClosesAt = jsonObject.optString("booking_closes_at")
            model.checkInFrom = jsonObject.optString("check_in_from")
            model.checkInUntil = jsonObject.optString("check_in_until")
            model.freeCancelUntil = jsonObject.optString("free_cancel_until")
            // optInt returns 0 when xpass_credits is missing or cannot be read as a number.
            model.credits = jsonObject.optInt("xpass_credits")
            model.locationId = jsonObject.optString("location_id")
            model.locationName = jsonObject.optString("location_name")
            model.instructorId = jsonObject.optString("instructor_id")
            model.instructorName = jsonObject.optString("instructor_name")
            model.status = jsonObject.optString("status")
            model.clubReadyInstructorId =
                jsonObject.optString("clubready_instructor_id")

            // service_duration is required here, unlike in XpassServiceAvailabilityModel.fromJson,
            // where a missing object keeps the default.
            model.serviceType =
                XpassServiceTypeModel.fromJson(jsonObject.getJSONObject("service_duration"))
            model.brand = XpassBrandModel.FACTORY.fromJson(jsonObject.getJSONObject("brand"))
            model.instructor =
                XpassInstructorModel.fromJson(jsonObject.getJSONObject("instructor"))
            model.location = XpassStudioModel.fromJson(jsonObject.getJSONObject("location"))
            model.identifier = jsonObject.optString("id")

            // brandSlug is not read from the JSON, so every parsed entry carries its stretchlab
            // default.
            return model
        }
    }
}
