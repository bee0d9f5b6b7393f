/*
 * Carries one package record parsed from JSON by Gson and lets it cross a Parcel. writeToParcel
 * writes the fields in a fixed order: four strings, the nested type and price, seven flags, the
 * credit list with its count, the credit fields, two optional values each behind a marker, and two
 * closing strings. PackageCreator reads them back in exactly that order, so adding or moving a
 * field means changing both methods together.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Package(@field:SerializedName("id")val id: String,
                   @field:SerializedName("clubready_id")val clubreadyId: String,
                   @field:SerializedName("clubready_plan_id") val clubreadyPlanId: String?,
                   @field:SerializedName("name")val name: String,
                   @field:SerializedName("package_type")val packageType: PackageType,
                   @field:SerializedName("price")val price: Price,
                   @field:SerializedName("is_recurring")val isRecurring: Boolean,
                   @field:SerializedName("is_membership")val isMembership: Boolean,
                   @field:SerializedName("is_service")val isService: Boolean,
                   @field:SerializedName("is_addon")val isAddon: Boolean,
                   @field:SerializedName("is_free")val isFree: Boolean,
                   @field:SerializedName("has_contract")val hasContract: Boolean,
                   @field:SerializedName("is_unlimited")val isUnlimited: Boolean,
                   @field:SerializedName("credits")val credits: List<PackageCreditType>,
                   @field:SerializedName("credit_type")val creditType: String?,
                   @field:SerializedName("credit_count")val creditCount: Double,
                   @field:SerializedName("interval")val interval: RecursionInterval?,
                   @field:SerializedName("interval_count")val intervalCount: Int?,
                   @field:SerializedName("contract_url")val contractUrl: String?,
                   @field:SerializedName("description")val description: String?
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, i: Int) {
    out.writeString(id)
    out.writeString(clubreadyId)
    out.writeString(clubreadyPlanId)
    out.writeString(name)
    packageType.writeToParcel(out, i)
    price.writeToParcel(out, i)
    // Each flag is stored as an int, 1 for true and 0 for false, and the creator turns any
    // non-zero int back into true.
    out.writeInt(if(isRecurring) 1 else 0)
    out.writeInt(if(isMembership) 1 else 0)
    out.writeInt(if(isService) 1 else 0)
    out.writeInt(if(isAddon) 1 else 0)
    out.writeInt(if(isFree) 1 else 0)
    out.writeInt(if(hasContract) 1 else 0)
    out.writeInt(if(isUnlimited) 1 else 0)
    // The size goes first so the reader knows how many credit entries follow; for example, two
    // credits write 2 and then both entries back to back.
    out.writeInt(credits.size)
    credits.forEach { credit -> credit.writeToParcel(out, i) }
    out.writeString(creditType)
    out.writeDouble(creditCount)

    // A marker int tells the reader whether an interval follows: 0 means null and nothing more is
    // written, while 1 means the interval's own fields come next.
    if(interval == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      interval.writeToParcel(out, i)
    }

    // The optional count uses the same marker scheme, which keeps a null count apart from a count
    // of 0: null writes just 0, while a count of 0 writes 1 and then 0.
    if(intervalCount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(intervalCount)
    }

    out.writeString(contractUrl)
    out.writeString(description)
  }

  class PackageCreator : Parcelable.Creator<Package> {
    override fun createFromParcel(parcel: Parcel): Package {
      // The reads must mirror writeToParcel step by step, since a Parcel holds no field names; one
      // read out of place shifts every later value.
      val id = parcel.readString()
      val clubreadyId = parcel.readString()
      val clubReadyPlanId = parcel.readString()
      val name = parcel.readString()
      val packageType = PackageType.CREATOR.createFromParcel(parcel)
      val price = Price.CREATOR.createFromParcel(parcel)
      val isRecurring = parcel.readInt() != 0
      val isMembership = parcel.readInt() != 0
      val isService = parcel.readInt() != 0
      val isAddon = parcel.readInt() != 0
      val isFree = parcel.readInt() != 0
      val hasContract = parcel.readInt() != 0
      val isUnlimited = parcel.readInt() != 0

      val numCredits = parcel.readInt()
      val credits = ArrayList<PackageCreditType>(numCredits)
      // When numCredits is 0 the range 0..-1 is empty and the list stays empty.
      for(i in 0..numCredits-1) {
        credits.add(PackageCreditType.CREATOR.createFromParcel(parcel))
      }

      val creditType = parcel.readString()
      val creditCount = parcel.readDouble()

      val hasInterval = parcel.readInt() != 0
      // The interval's fields are consumed only when the marker was non-zero; otherwise the next
      // int read is the marker for the count.
      val interval =
          if(hasInterval) { RecursionInterval.CREATOR.createFromParcel(parcel) } else { null }

      val hasIntervalCount = parcel.readInt() != 0
      val intervalCount = if(hasIntervalCount) { parcel.readInt() } else { null }

      val contractUrl = parcel.readString()
      val description = parcel.readString()

      return Package(id, clubreadyId, clubReadyPlanId, name, packageType, price, isRecurring,
          isMembership, isService, isAddon, isFree, hasContract, isUnlimited, credits, creditType,
          creditCount, interval, intervalCount, contractUrl, description)
    }

    override fun newArray(i: Int): Array<Package?> {
      return arrayOfNulls(i)
    }
  }

  companion object {
    @JvmField val CREATOR = PackageCreator()
  }
}
