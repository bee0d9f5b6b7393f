/*
 * Describes one plan read from JSON, together with the selection state, purchase id and points
 * balance that a list of plans needs. fromJson never sets state, balance or purchaseId, so they
 * keep their defaults until other code sets them. The model can be passed in a Parcel:
 * writeToParcel and CREATOR must keep the same field order. Recurrence is stored as -1, 1 or 0 so
 * that an unknown value survives the trip.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import app.model.ItemState
import org.json.JSONObject

/**
 * One xpass package (plan) as listed by xpass/v2/packages; a purchased plan also carries the
 * purchase id, its state and the points balance.
 */
class XpassPlansListModel(
    var id: String = "",
    var title: String = "",
    var name: String = "",
    var description: String = "",
    var footer: String = "",
    var price: String = "",
    var isRecurring: Boolean? = null,
    var isDefault: Boolean = false,
    var can_renew: Boolean = false,
    var state: ItemState = ItemState.UNSELECTED,
    var balance: Int = 0,
    var purchaseId: String = "",
    var termsUrl: String = ""
) : Parcelable {

    /**
     * Reads and writes the same value as state.
     */
    var itemState: ItemState
        get() = state
        set(value) {
            state = value
        }

    fun getPlanId(): String = id

    fun termsLink(): String = termsUrl

    /**
     * A purchase of this plan still counts as active while the plan can renew.
     */
    fun isEligible(): Boolean = can_renew

    override fun describeContents(): Int = 0

    /**
     * The order is the six strings, recurrence, isDefault, can_renew, the state name, balance,
     * purchaseId, termsUrl; createFromParcel reads in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(footer)
        dest.writeString(price)
        // -1 stands for an unknown recurrence.
        dest.writeInt(when (isRecurring) { null -> -1; true -> 1; false -> 0 })
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(if (can_renew) 1 else 0)
        // Stored by enum name, so ItemState.valueOf on read throws if the name no longer exists.
        dest.writeString(state.name)
        dest.writeInt(balance)
        dest.writeString(purchaseId)
        dest.writeString(termsUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassPlansListModel> = object : Parcelable.Creator<XpassPlansListModel> {
            // Any recurrence value other than -1 or 1 is read back as false.
            override fun createFromParcel(source: Parcel): XpassPlansListModel = XpassPlansListModel(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!,
                when (source.readInt()) { -1 -> null; 1 -> true; else -> false },
                source.readInt() != 0, source.readInt() != 0, ItemState.valueOf(source.readString()!!),
                source.readInt(), source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<XpassPlansListModel?> = arrayOfNulls(size)
        }

        /**
         * Keys: id, title (name when missing), name, description, footer, price{formatted},
         * is_recurring, is_default, can_renew, terms_url. A null object gives an empty model.
         */
        fun fromJson(jsonObject: JSONObject?): XpassPlansListModel {
            val model = XpassPlansListModel()
            // Nothing is read from a null object; every field keeps its default.
            if (jsonObject == null) return model
            model.id = jsonObject.optString("id")
            model.name = jsonObject.optString("name")
            // name is read first so that it can stand in for a missing or empty title.
            model.title = jsonObject.optString("title").ifEmpty { model.name }
            model.description = jsonObject.optString("description")
            model.footer = jsonObject.optString("footer")
            // A "price" object gives its "formatted" text, or "" when that key is missing; a plain
            // "price" string is used as it is, for example "$49.00".
            model.price = jsonObject.optJSONObject("price")?.optString("formatted") ?: jsonObject.optString("price")
            // Null only when the key is absent; a value that is present but not a boolean reads as
            // false.
            model.isRecurring = if (jsonObject.has("is_recurring")) jsonObject.optBoolean("is_recurring") else null
            model.isDefault = jsonObject.optBoolean("is_default")
            model.can_renew = jsonObject.optBoolean("can_renew")
            model.termsUrl = jsonObject.optString("terms_url")
            return model
        }

        /**
         * Recurring and renewable, with the default state, a balance of 0 and no purchase id.
         */
        fun sample(): XpassPlansListModel = XpassPlansListModel(
            id = "sample", title = "Monthly", name = "Monthly 50 points", description = "50 points every month",
            price = "$49.00", isRecurring = true, can_renew = true
        )
    }
}
