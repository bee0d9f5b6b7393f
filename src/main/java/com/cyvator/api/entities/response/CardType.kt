/*
 * Maps the card network codes sent by the server to constants, and lets a constant travel inside a
 * parcel. Writing stores the constant's name as a string, and reading turns that string back into
 * a constant with valueOf.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelled by constant name, not by the SerializedName code, so renaming a constant breaks parcels
 * already written.
 */
enum class CardType : Parcelable {

	/**
	 * These lower-case codes apply only when Gson reads or writes JSON; they never appear in the
	 * parcel.
	 */
	@SerializedName("visa")
	VISA,

	@SerializedName("mastercard")
	MASTERCARD,

	@SerializedName("discover")
	DISCOVER,

	@SerializedName("amex")
	AMEX,

	@SerializedName("diners")
	DINERS,

	@SerializedName("jcb")
	JCB,

	@SerializedName("maestro")
	MAESTRO,

	@SerializedName("solo")
	SOLO,

	@SerializedName("unionpay")
	UNIONPAY;

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CardType> = object : Parcelable.Creator<CardType> {
			override fun createFromParcel(parcel: Parcel): CardType {
				// valueOf throws IllegalArgumentException when the string matches no constant
				// name, for example a code such as "visa" instead of "VISA".
				return CardType.valueOf(parcel.readString())
			}

			override fun newArray(size: Int): Array<CardType?> {
				return arrayOfNulls(size)
			}
		}
	}
}
