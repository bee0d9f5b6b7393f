/*
 * Wraps the single Contract found under the "contract" key. Parcelling adds no header or count of
 * its own: the contract's four strings are written directly, and createFromParcel passes the same
 * Parcel to Contract.createFromParcel to read them back. Equality, hash code and text form all
 * defer to the wrapped contract.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ContractResponse(@SerializedName("contract") val contract: Contract) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contract.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContractResponse) return false

        if (contract != other.contract) return false

        return true
    }

    override fun hashCode(): Int {
        return contract.hashCode()
    }

    override fun toString(): String {
        return "ContractResponse(contract=$contract)"
    }

    companion object CREATOR: Parcelable.Creator<ContractResponse> {
        override fun createFromParcel(parcel: Parcel): ContractResponse {
            return ContractResponse(Contract.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ContractResponse?> {
            return arrayOfNulls(size)
        }
    }
}
