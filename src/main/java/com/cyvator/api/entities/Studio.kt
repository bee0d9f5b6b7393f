/*
 * Holds one studio as mapped from JSON by the Gson `SerializedName` keys, offers weighted search
 * terms through `Searchable`, and travels between Android components as a `Parcelable`.
 * `writeToParcel` and `ParcelCreator.createFromParcel` form one contract: both walk the
 * constructor fields in the same order and use the same encodings. Strings are written directly
 * and booleans as 0/1 ints. Each nullable double, int or nested object sits behind a 0/1 presence
 * int, and the challenge list follows its count. Derived getters such as `label`, `fullAddress`
 * and `isVirtual` are computed on each read, so they are never parcelled.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.response.OpeningHours

import app.search.Searchable

/**
 * Every field is a `val` except `referralId`, which can change after construction. Any field added
 * to the constructor must also be added to both parcel methods at the same position, or every
 * later read will shift.
 */
data class Studio(
    @SerializedName("id")
    val id: String,
    @SerializedName("brand_id")
    val brandId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("open_status")
    val openStatus: String,
    @SerializedName("open_date")
    val openDate: String? = null,
    @SerializedName("coming_soon")
    val comingSoon: Boolean,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lng")
    val longitude: Double,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("address2")
    val address2: String?,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("zip")
    val zip: String,
    @SerializedName("seq")
    val seq: Int,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("waiver_url")
    val waiverUrl: String,
    @SerializedName("distance")
    val distance: Double? = null,
    @SerializedName("directions_hint")
    val directionsHint: String? = null,
    @SerializedName("emails")
    val emails: List<String>? = null,
    @SerializedName("twitter_handle")
    val twitterHandle: String? = null,
    @SerializedName("facebook_handle")
    val facebookHandle: String? = null,
    @SerializedName("facebook_url")
    val facebookUrl: String? = null,
    @SerializedName("hours")
    val openingHours: OpeningHours? = null,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("instagram_handle")
    val instagramHandle: String? = null,
    @SerializedName("disable_checkins")
    val disableCheckins: Boolean = false,
    @SerializedName("checkins_require_geolocation")
    val requireGeolocation: Boolean = false,
    @SerializedName("clubready_id")
    val clubreadyId: String?,
    @SerializedName("in_grand_opening")
    val inGrandOpening: Boolean = false,
    @SerializedName("website_storefront_photo_url_mobile")
    val storefrontPhotoUrl: String? = null,
    @SerializedName("covid_waiver")
    val healthCheckWaiver: String?,
    @SerializedName("covid_waiver_enabled")
    val enableHealthCheckWaiver: Boolean = false,
    @SerializedName("la_fitness")
    val laFitness: Boolean = false,
    @SerializedName("la_fitness_warning")
    val laFitnessWarning: String? = null,
    @SerializedName("la_fitness_description")
    val laFitnessDescription: String? = null,
    @SerializedName("mobile_la_fitness_link")
    val mobileLaFitnessLink: String? = null,
    @SerializedName("mobile_la_fitness_link_url")
    val mobileLaFitnessLinkUrl: String? = null,
    @SerializedName("ach_promo_message")
    val achPromoMessage: String? = null,
    @SerializedName("app_promo_card")
    val promoCard: PromoCard? = null,
    @SerializedName("challenges")
    val challenges: List<Challenge> = listOf(),
    @SerializedName("location_type")
    val locationType: String? = null,
    var referralId: Int? = null

) : Searchable, Parcelable {

    // Gives, for example, "Downtown, CA" for name "Downtown" and state "CA".
    val label get() = "$name, $state"
    val lat: Double get() = latitude
    val lng: Double get() = longitude
    // Any location type other than "physical" is a virtual studio; no type means physical.
    val isVirtual: Boolean get() = locationType?.let { it != "physical" } ?: false
    // `listOfNotNull` drops only a null `address2`. "12 Main St" with null gives "12 Main St", and
    // with "Suite 4" gives "12 Main St, Suite 4". An empty but non-null `address2` still adds the
    // separator, giving "12 Main St, ".
    val fullAddress: String get() = listOfNotNull(address, address2).joinToString(separator = ", ")
    // True whenever `laFitness` is false, and also when `laFitness` is true but the warning is
    // null or "". It is false only when `laFitness` is true and the warning has text.
    val hasLaFitnessWarning: Boolean get() = !laFitness || laFitnessWarning.isNullOrEmpty()

    // Name matches carry weight 2, and every other term carries 1. The list always has seven
    // entries. A null `address2`, or a state code missing from `State.names()`, contributes ""
    // rather than being left out.
    override fun searchTerms(): List<Pair<String, Int>> {
        return listOf(
            name to 2,
            address to 1,
            address2.orEmpty() to 1,
            city to 1,
            state to 1,
            // Also match on the value mapped to the state code
            State.names()[state].orEmpty() to 1,
            zip to 1
        )
    }

    // 0 means the parcelled data holds no file descriptors.
    override fun describeContents(): Int = 0

    // The write order here must match the argument order read in `createFromParcel` exactly,
    // because a `Parcel` has no field names and is read back as a plain sequence.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(brandId)
        out.writeString(name)
        out.writeString(openStatus)
        out.writeString(openDate)
        // Booleans are stored as ints; the reader treats any non-zero value as true.
        out.writeInt(if (comingSoon) 1 else 0)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(timezone)
        out.writeString(address)
        out.writeString(address2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zip)
        out.writeInt(seq)
        out.writeString(phone)
        out.writeString(email)
        out.writeString(waiverUrl)
        // A presence flag is needed because a primitive double cannot be null. 0 means absent, and
        // 1 means a double follows.
        if (distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(distance)
        }
        out.writeString(directionsHint)
        // `writeStringList` records a null list so that `createStringArrayList` returns null
        // again, which keeps `emails` null rather than empty after the round trip.
        out.writeStringList(emails)
        out.writeString(twitterHandle)
        out.writeString(facebookHandle)
        out.writeString(facebookUrl)
        // The nested object is written inline rather than through `writeParcelable`. The reader
        // therefore has to call `OpeningHours.CREATOR` directly after seeing flag 1.
        if (openingHours == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            openingHours.writeToParcel(out, flags)
        }
        out.writeString(countryCode)
        out.writeString(instagramHandle)
        out.writeInt(if (disableCheckins) 1 else 0)
        out.writeInt(if (requireGeolocation) 1 else 0)
        out.writeString(clubreadyId)
        out.writeInt(if (inGrandOpening) 1 else 0)
        out.writeString(storefrontPhotoUrl)
        out.writeString(healthCheckWaiver)
        out.writeInt(if (enableHealthCheckWaiver) 1 else 0)
        out.writeInt(if (laFitness) 1 else 0)
        out.writeString(laFitnessWarning)
        out.writeString(laFitnessDescription)
        out.writeString(mobileLaFitnessLink)
        out.writeString(mobileLaFitnessLinkUrl)
        out.writeString(achPromoMessage)
        if (promoCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            promoCard.writeToParcel(out, flags)
        }
        // The count comes first so the reader knows how many `Challenge` entries to rebuild. With
        // an empty list, only the 0 is written.
        out.writeInt(challenges.size)
        challenges.forEach { it.writeToParcel(out, flags) }
        out.writeString(locationType)
        // `referralId` is a `var`, so Kotlin cannot smart-cast it after the null check, which is
        // why it needs `!!`. Its flag and value are the last ints in the parcel.
        if (referralId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(referralId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Studio> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Studio> {
        /**
         * Each `!!` matches a non-null constructor field; it throws if the parcel holds a null
         * string at that position. Reading any field out of order would feed later fields the
         * wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): Studio {
            return Studio(
                id = parcel.readString()!!,
                brandId = parcel.readString()!!,
                name = parcel.readString()!!,
                openStatus = parcel.readString()!!,
                openDate = parcel.readString(),
                comingSoon = parcel.readInt() != 0,
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                timezone = parcel.readString()!!,
                address = parcel.readString()!!,
                address2 = parcel.readString(),
                city = parcel.readString()!!,
                state = parcel.readString()!!,
                zip = parcel.readString()!!,
                seq = parcel.readInt(),
                phone = parcel.readString(),
                email = parcel.readString(),
                waiverUrl = parcel.readString()!!,
                distance = if (parcel.readInt() == 0) null else parcel.readDouble(),
                directionsHint = parcel.readString(),
                emails = parcel.createStringArrayList(),
                twitterHandle = parcel.readString(),
                facebookHandle = parcel.readString(),
                facebookUrl = parcel.readString(),
                openingHours = if (parcel.readInt() == 0) null else OpeningHours.CREATOR.createFromParcel(parcel),
                countryCode = parcel.readString(),
                instagramHandle = parcel.readString(),
                disableCheckins = parcel.readInt() != 0,
                requireGeolocation = parcel.readInt() != 0,
                clubreadyId = parcel.readString(),
                inGrandOpening = parcel.readInt() != 0,
                storefrontPhotoUrl = parcel.readString(),
                healthCheckWaiver = parcel.readString(),
                enableHealthCheckWaiver = parcel.readInt() != 0,
                laFitness = parcel.readInt() != 0,
                laFitnessWarning = parcel.readString(),
                laFitnessDescription = parcel.readString(),
                mobileLaFitnessLink = parcel.readString(),
                mobileLaFitnessLinkUrl = parcel.readString(),
                achPromoMessage = parcel.readString(),
                promoCard = if (parcel.readInt() == 0) null else PromoCard.CREATOR.createFromParcel(parcel),
                challenges = parcel.readInt().let { size ->
                    ArrayList<Challenge>(size).apply {
                        // Reads exactly the number of entries written, into a list presized to
                        // that count. A count of 0 yields an empty list.
                        repeat(size) {
                            add(Challenge.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                locationType = parcel.readString(),
                referralId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the `Parcelable.Creator`
         * contract uses when unparcelling arrays of studios.
         */
        override fun newArray(size: Int): Array<Studio?> {
            return arrayOfNulls(size)
        }
    }
}
