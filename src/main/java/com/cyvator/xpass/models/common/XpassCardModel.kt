/*
 * Represents a payment card, filled either from a JSON record or by hand, and moved between
 * screens as a Parcelable. fromJson puts the last-four value into number and leaves securityCode
 * and zip empty. toPaymentSourceMap sends number, security code and zip in a nested map for
 * submission. formatExpiryLabel and getCapitalizedCreditCardType only format stored values for
 * display.
 */
package com.cyvator.xpass.models.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.myperformanceiq.yogasix.R
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

class XpassCardModel(
    var number: String = "",
    var creditCardType: String = "",
    var type: String = "",
    var securityCode: String = "",
    var expMonth: String = "",
    var expYear: String = "",
    var zip: String = ""
) : Parcelable {

    companion object FACTORY {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassCardModel> = ParcelCreator()

        fun fromJson(jsonObject: JSONObject): XpassCardModel {
            val model = XpassCardModel()
            model.number = jsonObject.optString("cc_last4")
            model.creditCardType = jsonObject.optString("cc_type")
            model.expMonth = jsonObject.optString("cc_exp_month")
            model.expYear = jsonObject.optString("cc_exp_year")
            model.type = jsonObject.optString("type")
            return model
        }

        /**
         * Fixed values for previews, while securityCode, type and zip stay empty.
         */
        fun createSample(): XpassCardModel {
            val sample = XpassCardModel()
            sample.number = "4242"
            sample.creditCardType = "mastercard"
            sample.expMonth = "3"
            sample.expYear = "3030"
            return sample
        }
    }

    /**
     * Keeps expYear from its third character on, so "3030" shows as "30". A year shorter than two
     * characters makes substring throw.
     */
    fun formatExpiryLabel(context: Context) = context.getString(R.string.xpass_cards_name_expires, expMonth, expYear.substring(2))

    /**
     * Upper-cases only the first character, so "mastercard" becomes "Mastercard".
     */
    fun getCapitalizedCreditCardType(): String = creditCardType.capitalize(Locale.US)

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<XpassCardModel> {
        override fun createFromParcel(parcel: Parcel) =
            XpassCardModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<XpassCardModel?> = arrayOfNulls(size)
    }

    /**
     * Builds {"payment_source": {...}} with is_default always true, and trims only number.
     */
    fun toPaymentSourceMap(): HashMap<String, Any> {
        val source: HashMap<String, Any> = HashMap()
        val paymentSource: HashMap<String, Any> = HashMap()
        paymentSource["cc_exp_month"] = expMonth
        paymentSource["cc_exp_year"] = expYear
        paymentSource["cc_number"] = number.trim()
        paymentSource["cc_security_code"] = securityCode
        paymentSource["is_default"] = true
        paymentSource["zip"] = zip
        source["payment_source"] = paymentSource
        return source
    }

    /**
     * Field order here must match the seven reads in ParcelCreator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeString(creditCardType)
        out.writeString(type)
        out.writeString(securityCode)
        out.writeString(expMonth)
        out.writeString(expYear)
        out.writeString(zip)
    }
}
