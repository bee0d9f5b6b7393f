/*
 * Holds one service offering with its location, coordinates, earliest availability and service
 * type, built from JSON by fromJson and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The nested
 * service type is written last by its own writeToParcel and read back by its own CREATOR. Equality
 * and hashing use only identifier.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import app.model.Brand
import org.json.JSONObject

public class XpassServiceAvailabilityModel(
    public var identifier: String = "",
    public var brandId: String = "",
    public var title: String = "",
    public var duration: String = "",
    public var name: String = "",
    public var clubreadyId: String = "",
    public var address: String = "",
    public var city: String = "",
    public var state: String = "",
    public var zip: String = "",
    public var lat: Double = 0.0,
    public var lng: Double = 0.0,
    public var earliestAvailabilityRaw: String = "",
    public var bannerImageName: String = "",

    public var brand: Brand = Brand.STRETCHLAB,
    public val isAvailable: Boolean = false,

    public var serviceType: XpassServiceTypeModel = XpassServiceTypeModel()
) : Parcelable {

    public val brandIndex: Int get() = brand.icon
    public val brandName: String get() = brand.brandHeaderUrl

    override public fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(brandId)
        parcel.writeString(title)
        parcel.writeString(duration)
        parcel.writeString(name)
        parcel.writeString(clubreadyId)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(earliestAvailabilityRaw)
        parcel.writeString(bannerImageName)

        // Brand is stored by its constant name, and createFromParcel restores it with
        // Brand.valueOf, which throws for a name it does not know.
        parcel.writeString(brand.name)
        // The Boolean is sent as an int, 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        // The nested fields follow in the same parcel, so this must stay the last write to match
        // the reader.
        serviceType.writeToParcel(parcel, flags)
    }

    override public fun describeContents(): Int = 0

    /**
     * Two models with the same identifier are equal however much their other fields differ, so
     * hash-based collections keep only one of them.
     */
    override public fun equals(other: Any?): Boolean = (other === this) || (other is XpassServiceAvailabilityModel && other.identifier == identifier)

    override public fun hashCode(): Int = identifier.hashCode()

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<XpassServiceAvailabilityModel> = object : Parcelable.Creator<XpassServiceAvailabilityModel> {
            // Values are read by position, in write order. Each !! throws if a string slot holds
            // null, but writeToParcel only writes the non-null String properties.
            override fun createFromParcel(parcel: Parcel): XpassServiceAvailabilityModel = XpassServiceAvailabilityModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                Brand.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                XpassServiceTypeModel.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<XpassServiceAvailabilityModel?> = arrayOfNulls(size)
        }

        @JvmStatic
        public fun fromJson(jsonObject: JSONObject): XpassServiceAvailabilityModel {
            val model = XpassServiceAvailabilityModel()
            // optString gives an empty string for a missing key, so absent text fields match the
            // constructor defaults.
            model.identifier = jsonObject.optString("id")
            model.brandId = jsonObject.optString("brand_id")
            model.title = jsonObject.optString("title")
            model.duration = jsonObject.optString("duration")
            model.name = jsonObject.optString("name")
            model.clubreadyId = jsonObject.optString("clubready_id")
            model.address = jsonObject.optString("address")
            model.city = jsonObject.optString("city")
            model.state = jsonObject.optString("state")
            model.zip = jsonObject.optString("zip")
            // When lat or lng is missing or not numeric, optDouble yields NaN rather than the 0.0
            // default.
            model.lat = jsonObject.optDouble("lat")
            model.lng = jsonObject.optDouble("lng")
            model.earliestAvailabilityRaw = jsonObject.optString("earliest_availability")
            model.bannerImageName = jsonObject.optString("class_image")

            // When service_duration is absent or not an object, the default XpassServiceTypeModel
            // is kept.
            val serviceTypeJson = jsonObject.optJSONObject("service_duration")
            if (serviceTypeJson != null) {
                model.serviceType = XpassServiceTypeModel.fromJson(serviceTypeJson)
            }

            // brand and isAvailable are not read from the JSON, so they keep their constructor
            // defaults.
            return model
        }
    }
}
