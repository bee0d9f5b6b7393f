/*
 * Describes a bookable service type by its id and length in minutes, with a special Group entry
 * standing for group classes. Instances come from JSON via fromJson or from createGroup. They pass
 * between Android components as Parcelables, where CREATOR rebuilds them by reading fields in the
 * same order writeToParcel wrote them.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class XpassServiceTypeModel(
    var identifier: String = "",
    var durationMinutes: Int = 0,
    var isGroup: Boolean = false
) : Parcelable {

    /**
     * The type's name as the schedule list compares it ("Group" for group classes).
     */
    val name: String
        get() = identifier

    companion object ServiceTypeCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassServiceTypeModel> = ServiceTypeCreator()

        fun createGroup(): XpassServiceTypeModel {
            return XpassServiceTypeModel(identifier = "Group", isGroup = true)
        }

        fun fromJson(jsonObject: JSONObject): XpassServiceTypeModel {
            val serviceTypeModel = XpassServiceTypeModel()
            serviceTypeModel.identifier = jsonObject.optString("id")
            serviceTypeModel.durationMinutes = jsonObject.optInt("duration_minutes")
            // Types parsed from JSON are always marked as non-group.
            serviceTypeModel.isGroup = false
            return serviceTypeModel
        }
    }

    val durationLabel: String
        get() {
            // Keyed on the identifier, not on isGroup: an identifier of "Group" gives "Group", and
            // anything else with durationMinutes 45 gives "45 mins".
            return when (identifier) {
                "Group" -> "Group"
                else -> "$durationMinutes mins"
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeInt(durationMinutes)
        // The boolean is stored as 1 or 0 and read back as true for any nonzero int.
        out.writeInt(if (isGroup) 1 else 0)
    }

    class ServiceTypeCreator : Parcelable.Creator<XpassServiceTypeModel> {
        override fun createFromParcel(parcel: Parcel): XpassServiceTypeModel {
            return XpassServiceTypeModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<XpassServiceTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
