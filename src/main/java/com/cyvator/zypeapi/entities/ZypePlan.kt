package com.cyvator.zypeapi.entities

import android.os.Parcel
import android.os.Parcelable
import n9.c_2
import org.joda.time.DateTime

/**
 * Plan entity parsed from JSON. It is parcelable, so the write order and read order must match
 * field for field.
 */
data class ZypePlan(
    @c_2("_id")
    val id: String,
    @c_2("active")
    val active: Boolean,
    @c_2("name")
    val name: String,
    @c_2("description")
    val description: String,
    @c_2("amount")
    val amount: String,
    @c_2("currency")
    val currency: String,
    @c_2("interval")
    val interval: String,
    @c_2("interval_count")
    val intervalCount: Int,
    @c_2("trial_period_days")
    val trialPeriodDays: Int,
    @c_2("marketplace_ids")
    val marketplaceIds: MarketplaceDetails,
    @c_2("created_at")
    val createdAt: DateTime,
    @c_2("updated_at")
    val updatedAt: DateTime?,
    @c_2("_keywords")
    val keywords: List<String>,
    @c_2("entitlement_type")
    val entitlementType: String,
    @c_2("position")
    val position: Int,
    @c_2("site_id")
    val siteId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // A Boolean is stored as an int (1 or 0); it is read back as nonzero meaning true.
        out.writeInt(if (active) 1 else 0)
        out.writeString(name)
        out.writeString(description)
        out.writeString(amount)
        out.writeString(currency)
        out.writeString(interval)
        out.writeInt(intervalCount)
        out.writeInt(trialPeriodDays)
        // Writes inline rather than as a parcelable, so the reader must call
        // MarketplaceDetails.CREATOR directly at the same position.
        marketplaceIds.writeToParcel(out, flags)
        // DateTime is written through Java serialization; updatedAt may be null, and the read
        // casts to DateTime? to allow that.
        out.writeSerializable(createdAt)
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
        /**
         * Reads fields in exactly the order writeToParcel writes them; inserting a field in one
         * place but not the other shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): ZypePlan {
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
