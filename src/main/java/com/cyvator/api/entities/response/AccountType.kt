package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcels by constant name, so renaming a constant breaks reading parcels written before the
 * rename; the SerializedName values are the server's codes and are separate.
 */
enum class AccountType : Parcelable {

	@SerializedName("pc")
	PERSONAL_CHEKING,

	@SerializedName("ps")
	PERSONAL_SAVING,

	@SerializedName("bs")
	BUSINESS_CHECKING;

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AccountType> = object : Parcelable.Creator<AccountType> {
			override fun createFromParcel(parcel: Parcel): AccountType {
				// valueOf throws IllegalArgumentException when the string matches no constant, and
				// fails on null.
				return AccountType.valueOf(parcel.readString())
			}

			override fun newArray(size: Int): Array<AccountType?> {
				return arrayOfNulls(size)
			}
		}
	}
}
