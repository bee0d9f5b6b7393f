/*
 * Describes a subscription plan as strings and ints, with a helper that renders the trial length
 * as English words. Parcelable support lets a plan pass between Android components, and
 * writeToParcel and CREATOR.createFromParcel must agree on field order.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

import java.util.Locale

import org.joda.time.Period
import org.joda.time.format.PeriodFormat

data class PlanDto (val id: String,
                    val name: String,
                    val description: String,
                    val amount: String,
                    val currency: String,
                    val interval: String,
                    val intervalCount: Int,
                    val trialPeriodDays: Int,
                    val skuId: String,
                    val siteId: String
): Parcelable {
    /**
     * Joda's word-based formatter for Locale.US prints the day count as text, so 7 gives "7 days"
     * and 1 gives "1 day". The period is not normalised, so 14 stays "14 days" rather than "2
     * weeks".
     */
    fun formatTrialPeriod() : String{
        return PeriodFormat.wordBased(Locale.US)
            .print(Period.days(trialPeriodDays))
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is six strings, two ints and then two strings. Any change here needs the same
     * change in createFromParcel, or later fields are read from the wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        out.writeString(this.description)
        out.writeString(this.amount)
        out.writeString(this.currency)
        out.writeString(this.interval)
        out.writeInt(this.intervalCount)
        out.writeInt(this.trialPeriodDays)
        out.writeString(this.skuId)
        out.writeString(this.siteId)
    }

    companion object CREATOR : Parcelable.Creator<PlanDto> {
        override fun createFromParcel(parcel: Parcel): PlanDto {
            // Each !! throws if its slot holds null. Because the constructor takes only non-null
            // strings, writeToParcel never writes null.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            val amount = parcel.readString()!!
            val currency = parcel.readString()!!
            val interval = parcel.readString()!!
            val intervalCount = parcel.readInt()
            val trialPeriodDays = parcel.readInt()
            val skuId = parcel.readString()!!
            val siteId = parcel.readString()!!
            return PlanDto(id, name, description, amount, currency, interval, intervalCount, trialPeriodDays, skuId, siteId)
        }

        /**
         * Returns a null-filled array of the requested size, which the Parcelable.Creator contract
         * asks for.
         */
        override fun newArray(size: Int): Array<PlanDto?> {
            return arrayOfNulls(size)
        }
    }
}
