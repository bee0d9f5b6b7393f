/*
 * Carries a login step and phone number between Android components as a Parcelable. writeToParcel
 * stores the step by its enum name and then the phone, and ParamsCreator reads them back in that
 * same order.
 */
package com.cyvator.core.referral.phone

import android.os.Parcel
import android.os.Parcelable
import login.state.LoginStep

data class PhoneParamsModel(
        val state: LoginStep,
        val phone: String
) : Parcelable {

    companion object {
        fun sample(): PhoneParamsModel = PhoneParamsModel(LoginStep.LOOKUP, "5550100123")
        @JvmField final val CREATOR: Parcelable.Creator<PhoneParamsModel> = ParamsCreator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(state.name)
        dest.writeString(phone)
    }

    class ParamsCreator : Parcelable.Creator<PhoneParamsModel> {
        override fun createFromParcel(source: Parcel): PhoneParamsModel {
            // LoginStep.valueOf throws IllegalArgumentException if the stored name matches no
            // LoginStep constant.
            return PhoneParamsModel(LoginStep.valueOf(source.readString()), source.readString())
        }
        override fun newArray(size: Int): Array<PhoneParamsModel?> { return arrayOfNulls(size) }
    }

}
