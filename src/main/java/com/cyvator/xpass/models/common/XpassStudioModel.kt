/*
 * Builds a studio model from several sources: a sync location, an account, a favorite, a map
 * search result, or a raw JSON object. Each companion factory copies only the fields its source
 * carries and leaves the rest at constructor defaults. The sync and account factories also take
 * the banner image from an already-known studio with the same id. The model moves between
 * components as a Parcelable, so writeToParcel and CREATOR must list the fields in the same order.
 * Equality and hashing use only the identifier, and sortByDistance fills the mutable distance
 * field before it sorts.
 */
package com.cyvator.xpass.models.common

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio
import ui.extensions.asJsonObjectIterator
import ui.extensions.metersToMiles
import org.json.JSONArray
import org.json.JSONObject
import locations.LocationModel
import app.shapeable.ErrorRetryState
import app.shapeable.MarkerFactory

class XpassStudioModel(
    @SerializedName("id")
    var identifier: String = "",
    var name: String = "",

    var instructors: MutableList<XpassInstructorModel> = mutableListOf(),

    @SerializedName("address")
    var street: String = "",
    var street2: String = "",
    var city: String = "",
    var state: String = "",
    var zip: String = "",
    var timezone: String = "",
    @SerializedName("lat")
    var latitude: Double = 0.0,
    @SerializedName("lng")
    var longitude: Double = 0.0,

    var phone: String = "",
    var email: String = "info@studio.example",

    var bannerImageName: String = "",
    @SerializedName("brand_slug")
    var brandSlug: String = "",

    var favorite: Boolean = false,

    val schedule: MutableSet<XpassClassModel> = mutableSetOf(),

    @Transient var locationFrom: Location = Location(""),

    var enabled: Boolean = true,

    val readOnly: Boolean = false,

    @SerializedName("classes_available")
    var classesAvailable: Boolean = false,

    var hours: MutableList<XpassStudioHours>? = mutableListOf(),

    @SerializedName("xpass_opted_in")
    var xpassOptedIn: Boolean = false,

    @SerializedName("what_to_bring")
    var whatToBring: String = "",
    @SerializedName("parking_info")
    var parkingInfo: String = "",
    @SerializedName("covid_waiver_enabled")
    var covidWaiverEnabled: Boolean = false,
    @SerializedName("covid_waiver")
    var covidWaiver: String? = ""
) : Parcelable {

    companion object {

        /**
         * Copies the id, name and address lines and leaves the coordinates at 0.0. The banner
         * comes from the first studio in studios whose identifier matches, and stays "" when there
         * is no match.
         */
        fun fromSyncModel(model: LocationModel, studios: List<XpassStudioModel>): XpassStudioModel {
            val studio = XpassStudioModel()
            studio.identifier = model.id
            studio.name = model.name
            studio.city = model.city
            studio.street = model.address
            studio.street2 = model.addressLine2
            studio.state = model.state
            studio.zip = model.zip

            studios.firstOrNull { it.identifier == model.id }?.let {
                studio.bannerImageName = it.bannerImageName
            }

            return studio
        }

        /**
         * Carries the brand slug but no street2 or zip. The banner lookup works the same way as in
         * fromSyncModel.
         */
        fun fromAccount(
            model: XpassAccountModel,
            studios: List<XpassStudioModel>
        ): XpassStudioModel {
            val studio = XpassStudioModel()
            studio.identifier = model.id
            studio.name = model.name
            studio.brandSlug = model.brandSlug
            studio.street = model.address
            studio.city = model.city
            studio.state = model.state

            studios.firstOrNull { it.identifier == model.id }?.let {
                studio.bannerImageName = it.bannerImageName
            }

            return studio
        }

        /**
         * Has no street fields, so fullAddress for this model starts with an empty line.
         */
        fun fromFavorite(model: XpassFavoriteStudioModel): XpassStudioModel {
            val studio = XpassStudioModel()
            studio.identifier = model.id
            studio.name = model.name
            studio.latitude = model.latitude
            studio.longitude = model.longitude
            studio.brandSlug = model.brandSlug
            studio.favorite = model.favorite
            studio.city = model.city
            studio.state = model.state
            studio.zip = model.zip
            studio.bannerImageName = model.bannerImageName
            return studio
        }

        fun fromSearchMap(model: XpassSearchMapModel): XpassStudioModel {
            val studio = XpassStudioModel()
            studio.identifier = model.identifier
            studio.name = model.title
            studio.latitude = model.lat
            studio.longitude = model.lng
            studio.brandSlug = model.brandSlug
            // A map result carries no favorite state (favorites come from their own call), so it
            // starts as not a favorite.
            studio.favorite = false
            studio.city = model.city
            studio.state = model.state
            studio.zip = model.zip
            studio.bannerImageName = model.bannerImageName
            studio.xpassOptedIn = model.xpassOptedIn
            studio.classesAvailable = model.classesAvailable
            return studio
        }

        /**
         * Missing string keys become "" through optString, and covidWaiver gets "" here rather
         * than null. Missing booleans become false, so enabled ends up false when the key is
         * absent, even though the constructor default is true. A missing lat or lng gives NaN from
         * optDouble.
         */
        fun fromJson(jsonObject: JSONObject): XpassStudioModel {
            val studio = XpassStudioModel()
            studio.identifier = jsonObject.optString("id")
            studio.name = jsonObject.optString("name")
            studio.street = jsonObject.optString("address")
            studio.city = jsonObject.optString("city")
            studio.state = jsonObject.optString("state")
            studio.zip = jsonObject.optString("zip")
            studio.timezone = jsonObject.optString("timezone")
            studio.latitude = jsonObject.optDouble("lat")
            studio.longitude = jsonObject.optDouble("lng")
            studio.phone = jsonObject.optString("phone")
            studio.brandSlug = jsonObject.optString("brand_slug")
            studio.bannerImageName = jsonObject.optString("bannerImageName")
            studio.enabled = jsonObject.optBoolean("enabled")
            studio.whatToBring = jsonObject.optString("what_to_bring")
            studio.parkingInfo = jsonObject.optString("parking_info")
            studio.xpassOptedIn = jsonObject.optBoolean("xpass_opted_in")
            studio.covidWaiver = jsonObject.optString("covid_waiver")
            studio.covidWaiverEnabled = jsonObject.optBoolean("covid_waiver_enabled")
            studio.classesAvailable = jsonObject.optBoolean("classes_available")

            // When the instructors array is absent, the list stays empty; otherwise each object is
            // parsed and appended in array order.
            val instructorArray = jsonObject.optJSONArray("instructors")

            instructorArray?.let {
                instructorArray.asJsonObjectIterator().forEach { jsonObject ->
                    val instructor = XpassInstructorModel.fromJson(jsonObject)
                    studio.instructors.add(instructor)
                }
            }

            val hours = jsonObject.optJSONObject("hours")
            hours?.let {

                // Each weekday holds a list of [open, close] pairs; only the first pair is used
                for (i in 0..6) {
                    val array = it.optJSONArray(weekdayName(i))
                    if (array != null) {
                        if (array.length() >= 1) {
                            // The first entry must be a JSONArray with at least two elements;
                            // otherwise the cast or the index access throws and fromJson fails.
                            // For example, "monday": [["06:00","20:00"], ...] yields
                            // XpassStudioHours("monday", ["06:00","20:00"]).
                            val startAndEnd = array.get(0) as JSONArray
                            val start = startAndEnd[0].toString()
                            val end = startAndEnd[1].toString()

                            // A pair with an empty open or close time is dropped, so that day gets
                            // no hours entry.
                            if (start.isNotEmpty() && end.isNotEmpty()) {
                                studio.hours?.add(XpassStudioHours(weekdayName(i), listOf(start, end)))
                            }
                        }
                    }
                }
            }

            return studio
        }

        /**
         * Index 0 is Monday through 6 for Sunday, which matches the lowercase keys of the hours
         * object; any other index gives "".
         */
        private fun weekdayName(day: Int) = when (day) {
            0 -> "monday"
            1 -> "tuesday"
            2 -> "wednesday"
            3 -> "thursday"
            4 -> "friday"
            5 -> "saturday"
            6 -> "sunday"
            else -> ""
        }

        /**
         * A size of zero or less gives an empty list. Every placeholder has identifier "", so all
         * placeholders are equal to each other and collapse to one inside a set.
         */
        fun createPlaceholders(size: Int) = (1..size).map { XpassStudioModel(readOnly = true) }

        /**
         * Sets the instructor list to ten placeholders and overrides the brand slug of the base
         * sample.
         */
        fun createSampleWithInstructors() = createSample().apply {
            instructors = XpassInstructorModel.createPlaceholders(10)
            brandSlug = "rowhouse"
        }

        fun createSample(): XpassStudioModel = XpassStudioModel().apply {
            identifier = "rowhouse-chelsea"
            name = "Chelsea"
            street = "100 Example St."
            city = "New York"
            state = "NY"
            zip = "10011"
            timezone = "America/New_York"
            latitude = 40.7452699
            longitude = -73.9977879
            phone = "+15555550100"
            bannerImageName = ""
        }

        /**
         * Reads in exactly the order writeToParcel writes. The readString()!! calls throw if a
         * null string was written, and only covidWaiver is read as nullable.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<XpassStudioModel> {
            override fun createFromParcel(source: Parcel): XpassStudioModel =
                XpassStudioModel(
                    source.readString()!!,
                    source.readString()!!,
                    MutableList(source.readInt()) {
                        // The count written first fixes how many instructors are read inline, each
                        // through the instructor CREATOR.
                        XpassInstructorModel.CREATOR.createFromParcel(source)
                    },
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt().let { size ->
                        LinkedHashSet<XpassClassModel>(size).apply {
                            // A LinkedHashSet keeps the classes in the order they were written.
                            repeat(size) { add(XpassClassModel.CREATOR.createFromParcel(source)) }
                        }
                    },
                    source.readParcelable<Location>(XpassStudioModel::class.java.classLoader)!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else MutableList(source.readInt()) {
                        XpassStudioHours.CREATOR.createFromParcel(source)
                    },
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()
                )

            override fun newArray(size: Int): Array<XpassStudioModel?> = arrayOfNulls(size)
        }

        fun List<XpassStudioModel>.sortByDistance(
            location: Location
        ): List<XpassStudioModel> {
            // Sets distance on every element of the receiving list as a side effect before
            // sorting. The sort then orders by that distance from the given location.
            forEach { it.distance = location.distanceTo(it.toLocation()) }
            // sortedWith returns a new list and leaves the receiving list's order unchanged. The
            // sort is stable, so studios at equal distance keep their input order.
            return sortedWith(DistanceComparator())
        }

        /**
         * Compares the distances in meters in ascending order, so the nearest studio comes first.
         */
        private class DistanceComparator : Comparator<XpassStudioModel> {
            override fun compare(a: XpassStudioModel, b: XpassStudioModel): Int =
                compareValues(a.distance, b.distance)
        }
    }

    /**
     * Holds meters from Location.distanceTo. It is not in the constructor and is not parcelled, so
     * a restored copy starts at 0.
     */
    var distance: Float = 0f

    /**
     * The sample studio gives "100 Example St.\nNew York, NY 10011"; the street2 line appears only
     * when street2 is non-empty.
     */
    val fullAddress: String
        get() = this.street +
                (if (this.street2.isNotEmpty()) "\n${this.street2}" else "") +
                "\n${this.city}, ${this.state} ${this.zip}"

    /**
     * The studio id under the name the booking and favorite calls use.
     */
    val studioId: String
        get() = identifier

    /**
     * Fields this model does not hold get fixed values, such as an empty openStatus and waiverUrl,
     * seq 0, and null country and clubready ids. The covid waiver fields feed the health check
     * waiver.
     */
    fun toStudio() = Studio(
        id = identifier,
        brandId = brandSlug,
        name = name,
        openStatus = "",
        comingSoon = false,
        latitude = latitude,
        longitude = longitude,
        timezone = timezone,
        address = street,
        address2 = street2,
        city = city,
        state = state,
        zip = zip,
        seq = 0,
        phone = phone,
        email = email,
        waiverUrl = "",
        countryCode = null,
        clubreadyId = null,
        healthCheckWaiver = covidWaiver,
        enableHealthCheckWaiver = covidWaiverEnabled
    )

    /**
     * Builds a map marker at the studio's coordinates that carries this model.
     */
    fun toMapItem() = MarkerFactory(LatLng(latitude, longitude), this)
    /**
     * Resolves the brand from the slug on every call, and both displayName and getMapUri depend on
     * it.
     */
    fun getBrand() = XpassBrandModel.fromSlug(brandSlug)

    /**
     * Joins the brand name, a bullet separator and the studio name, for example "<brand> •
     * Chelsea".
     */
    val displayName: String
        get() = getBrand().name + " • " + name

    /**
     * Measures from locationFrom to the studio. If locationFrom was never set, it is Location("")
     * at coordinates 0,0, so the distance is measured from there.
     */
    fun getDistanceMiles() = metersToMiles(this.toLocation().distanceTo(this.locationFrom))

    /**
     * Uses the brand name as the query, not the studio name, and replaces only spaces. For
     * example, 40.7452699, -73.9977879 and "Some Brand" give
     * "geo:40.7452699,-73.9977879?q=Some+Brand".
     */
    fun getMapUri() =
        "geo:" + latitude + "," + longitude + "?q=" + getBrand().name.replace(" ", "+")

    /**
     * Returns ACTIVE only when classes are available and the studio has opted in; every other
     * combination gives DEACTIVE.
     */
    fun getStatus(): ErrorRetryState {
        return if (classesAvailable && xpassOptedIn) ErrorRetryState.ACTIVE else ErrorRetryState.DEACTIVE
    }

    /**
     * Joins the two fields with one space, so two empty fields give " ".
     */
    val whatToBringAndParking: String
        get() = "$whatToBring $parkingInfo"

    /**
     * Uses the identifier as the provider string and sets only latitude and longitude.
     */
    fun toLocation() = Location(identifier).apply {
        latitude = this@XpassStudioModel.latitude
        longitude = this@XpassStudioModel.longitude
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in CREATOR field for field; inserting a field
     * in only one of the two places shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(identifier)
        writeString(name)
        writeInt(instructors.size)
        // Instructors are written inline without a class name, which is why the reader calls the
        // instructor CREATOR directly.
        instructors.forEach { it.writeToParcel(this, flags) }
        writeString(street)
        writeString(street2)
        writeString(city)
        writeString(state)
        writeString(zip)
        writeString(timezone)
        writeDouble(latitude)
        writeDouble(longitude)
        writeString(phone)
        writeString(email)
        writeString(bannerImageName)
        writeString(brandSlug)
        writeInt((if (favorite) 1 else 0))

        writeInt(schedule.size)
        // The default schedule set is a LinkedHashSet, so classes are written in insertion order.
        schedule.forEach { it.writeToParcel(dest, flags) }

        // Written with writeParcelable so that readParcelable can restore the Location.
        writeParcelable(locationFrom, flags)

        writeInt(if (enabled) 1 else 0)
        writeInt(if (readOnly) 1 else 0)
        writeInt(if (classesAvailable) 1 else 0)

        // Presence flag first, then the size and entries
        if (hours == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(hours!!.size)
            hours?.forEach { h ->
                h.writeToParcel(dest, flags)
            }
        }

        writeInt(if (xpassOptedIn) 1 else 0)
        writeString(whatToBring)
        writeString(parkingInfo)
        writeInt(if (covidWaiverEnabled) 1 else 0)
        // covidWaiver may be null; writeString accepts null and the reader reads it without !!.
        writeString(covidWaiver)
    }

    /**
     * Two models with the same identifier are equal even when every other field differs, and
     * hashCode stays consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || (other is XpassStudioModel && other.identifier == this.identifier)
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }
}
