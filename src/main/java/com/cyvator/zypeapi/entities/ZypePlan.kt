/*
 * Models a subscription plan that Gson fills from the JSON keys in its annotations, and makes it
 * Parcelable. writeToParcel writes every field in declaration order, and ZypePlanCreator reads
 * them back in that same order, so the two must change together. The nested MarketplaceDetails is
 * written inline through its own writeToParcel and rebuilt through its CREATOR, and both DateTime
 * values travel as Java serializable objects.
 */
package com.cyvator.zypeapi.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class ZypePlan(
    @SerializedName("_id")
    val id: String,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("interval")
    val interval: String,
    @SerializedName("interval_count")
    val intervalCount: Int,
    @SerializedName("trial_period_days")
    val trialPeriodDays: Int,
    @SerializedName("marketplace_ids")
    val marketplaceIds: MarketplaceDetails,
    @SerializedName("created_at")
    val createdAt: DateTime,
    @SerializedName("updated_at")
    val updatedAt: DateTime?,
    @SerializedName("_keywords")
    val keywords: List<String>,
    @SerializedName("entitlement_type")
    val entitlementType: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("site_id")
    val siteId: String
) : Parcelable {

    fun consumeId(): String = id

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Booleans are stored as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        out.writeInt(if (active) 1 else 0)
        out.writeString(name)
        out.writeString(description)
        out.writeString(amount)
        out.writeString(currency)
        out.writeString(interval)
        out.writeInt(intervalCount)
        out.writeInt(trialPeriodDays)
        // Appends the marketplace string into this same parcel, so the creator must read it back
        // at exactly this position.
        marketplaceIds.writeToParcel(out, flags)
        out.writeSerializable(createdAt)
        // updatedAt may be null; Parcel writes a null marker, and readSerializable then returns
        // null, which matches the DateTime? cast.
        out.writeSerializable(updatedAt)
        out.writeStringList(keywords)
        out.writeString(entitlementType)
        out.writeInt(position)
        out.writeString(siteId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZypePlan> = ZypePlanCreator()
    }

    class ZypePlanCreator : Parcelable.Creator<ZypePlan> {
        override fun createFromParcel(parcel: Parcel): ZypePlan {
            // Arguments follow writeToParcel's order exactly; one read out of place would shift
            // every later value.
            return ZypePlan(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                MarketplaceDetails.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime?,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<ZypePlan?> = arrayOfNulls(size)
    }


}
