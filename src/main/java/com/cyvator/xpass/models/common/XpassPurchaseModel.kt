/*
 * Holds one subscription purchase: the payment card, the plan, the raw renewal text, expiry and
 * cancel flags, and formatted price texts. A purchase is built from server JSON by fromJson, moved
 * between Android components as a Parcel, or filled with fixed values by sample. writeToParcel and
 * createFromParcel must handle the fields in the same order: card, plan, renewal text, expired
 * flag, three price texts, id, cancelled flag. The derived getters are recomputed on every read,
 * so they follow later changes to the var fields.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import app.location.AppLogger
import app.model.ItemState
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import ui.extensions.parseDate

data class XpassPurchaseModel(
    var cardModel: XpassCardModel = XpassCardModel(),
    var plan: XpassPlansListModel = XpassPlansListModel(),
    var renewsAtRaw: String = "",
    var seemsExpired: Boolean = false,
    var subText: String = "",
    var taxText: String = "",
    var totText: String = "",
    var id: String = "",
    var isCancelled: Boolean = false
): Parcelable {

    /**
     * Parsed on each access. Any exception from parseDate is logged as a warning and turned into
     * null, so callers must handle a missing date.
     */
    val renewsAt: Date?
        get() = try {
            renewsAtRaw.parseDate()
        } catch (e: Exception) {
            AppLogger.w(e)
            null
        }

    /**
     * Renewal needs the plan to allow it and the purchase to be neither flagged expired nor
     * cancelled.
     */
    fun canRenew(): Boolean = plan.can_renew && !seemsExpired && !isCancelled

    // One specific plan is always shown under a fixed label instead of its own name
    val displayName: String
        get() = if (plan.id == "42a91b22-9d52-4c77-98c4-dfb005e38854") "3 Free Classes" else plan.name

    /**
     * Returns the plan's id unchanged.
     */
    val planStatus: String
        get() = plan.id

    /**
     * Only the cancel flag decides this, so an expired purchase that is not cancelled still
     * reports ACTIVE.
     */
    val status: ItemState
        get() = if (isCancelled) ItemState.UNSELECTED else ItemState.ACTIVE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The nested models write their own fields first, so createFromParcel must read them
            // back with their creators in this same position.
            cardModel.writeToParcel(this, flags)
            plan.writeToParcel(this, flags)
            writeString(renewsAtRaw)
            // Booleans travel as 1 or 0, and reading treats any nonzero int as true.
            writeInt(if (seemsExpired) 1 else 0)
            writeString(subText)
            writeString(taxText)
            writeString(totText)
            writeString(id)
            writeInt(if (isCancelled) 1 else 0)
        }
    }


    companion object CREATOR : Parcelable.Creator<XpassPurchaseModel> {
        override fun createFromParcel(parcel: Parcel): XpassPurchaseModel {
            // Each readString()!! throws if a null string is read. writeToParcel writes only
            // non-null properties, so a round trip through these two methods holds.
            return XpassPurchaseModel(
                cardModel = XpassCardModel.CREATOR.createFromParcel(parcel),
                plan = XpassPlansListModel.CREATOR.createFromParcel(parcel),
                renewsAtRaw = parcel.readString()!!,
                seemsExpired = parcel.readInt() != 0,
                subText = parcel.readString()!!,
                taxText = parcel.readString()!!,
                totText = parcel.readString()!!,
                id = parcel.readString()!!,
                isCancelled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<XpassPurchaseModel?> {
            return arrayOfNulls(size)
        }

        @Throws(JSONException::class)
        fun fromJson(json: String): XpassPurchaseModel {
            // Malformed input throws JSONException here. After that, a missing key gives "" from
            // optString and false from optBoolean. cardModel is never read from JSON and keeps its
            // default.
            val jsonObject = JSONObject(json)
            return with(XpassPurchaseModel()) {
                plan = XpassPlansListModel.fromJson(jsonObject.optJSONObject("package"))
                id = jsonObject.optString("id")
                renewsAtRaw = jsonObject.optString("renews_at")
                seemsExpired = jsonObject.optBoolean("seems_expired")
                isCancelled = jsonObject.optBoolean("is_cancelled")
                // The price texts are read only when "plan" exists; missing keys inside it leave
                // the texts empty, as does a missing nested object.
                if (jsonObject.has("plan")) {
                    subText = jsonObject.optJSONObject("plan")?.optJSONObject("today_subtotal")?.optString("formatted") ?: ""
                    taxText = jsonObject.optJSONObject("plan")?.optJSONObject("today_tax")?.optString("formatted") ?: ""
                    totText = jsonObject.optJSONObject("plan")?.optJSONObject("today_total")?.optString("formatted") ?: ""
                }
                this
            }
        }

        fun sample(): XpassPurchaseModel {
            // The id and renewal text stay empty, so renewsAt depends on how parseDate handles an
            // empty string.
            return with(XpassPurchaseModel()) {
                cardModel = XpassCardModel.createSample()
                plan = XpassPlansListModel.sample()
                subText = "$49.00"
                taxText = "$2.50"
                totText = "$51.50"
                isCancelled = false
                this
            }
        }
    }
}
