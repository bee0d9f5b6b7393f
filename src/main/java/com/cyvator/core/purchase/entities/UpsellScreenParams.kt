/*
 * Makes the upsell screen's lists and brand name Parcelable, so they can be passed through Android
 * bundles. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * subscriptions, plans, a presence flag, hostPlans when present, then brandName.
 */
package com.cyvator.core.purchase.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.zypeapi.entities.ZypePlan

/**
 * What the video upsell screen offers: the user's current video subscriptions, the plans on sale
 * and the host brand's own plans; brandName is the brand shown, when known.
 */
data class UpsellScreenParams(
    val subscriptions: List<VodSubscriptionsPlan>,
    val plans: List<ZypePlan>,
    val hostPlans: List<ZypePlan>?,
    val brandName: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(subscriptions)
        dest.writeTypedList(plans)
        // The flag keeps null apart from empty. A null hostPlans writes 0 and no list, so the
        // reader returns null. An empty list writes 1 and then a zero-length list, so it reads
        // back as empty.
        dest.writeInt(if (hostPlans == null) 0 else 1)
        hostPlans?.let { dest.writeTypedList(it) }
        dest.writeString(brandName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpsellScreenParams> = object : Parcelable.Creator<UpsellScreenParams> {
            // orEmpty turns a null list read back into an empty one.
            override fun createFromParcel(source: Parcel): UpsellScreenParams = UpsellScreenParams(
                source.createTypedArrayList(VodSubscriptionsPlan.CREATOR).orEmpty(),
                source.createTypedArrayList(ZypePlan.CREATOR).orEmpty(),
                if (source.readInt() == 0) null else source.createTypedArrayList(ZypePlan.CREATOR),
                source.readString()
            )

            override fun newArray(size: Int): Array<UpsellScreenParams?> = arrayOfNulls(size)
        }
    }
}
