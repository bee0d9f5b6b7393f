/*
 * Holds the state behind a class schedule screen: account type, selected studio and brand, class
 * and studio lists, and filter inputs such as date and query. displayClasses and
 * availablePendingClasses are recomputed from allClasses and pendingClasses on every read, keeping
 * entries whose isFree is true. The build methods turn the studio, date, account type and an
 * optional location into request parameter maps. Only the six constructor values travel through
 * the parcel, in one fixed order.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import com.google.android.gms.maps.model.LatLng
import app.attrs.AppConfig
import ui.extensions.formatDate
import ui.extensions.withHourOnly
import ui.extensions.withTime
import app.model.AccountType2 as AccountType
import xpass.request.XpassSearchRequestModel as XpassClassRequestModel
import java.util.Date

class XpassScheduleModel(
        var state: AccountType = AccountType.STUDIO,
        var classes: List<XpassClassModel> = emptyList(),
        var studio: XpassStudioModel = XpassStudioModel(),
        var studios: List<XpassStudioModel> = emptyList(),
        var favorites: List<XpassStudioModel> = emptyList(),
        private var brand: XpassBrandModel = XpassBrandModel()
): Parcelable {

    /**
     * This and the other body fields are not written to the parcel, so a restored model starts
     * them at these initial values.
     */
    var serviceType = XpassServiceTypeModel("Group", 0)
    /**
     * Taken from the request model's shared start calendar at the moment the instance is created.
     */
    var date: Date = XpassClassRequestModel.startCalendar.time
    var query: String = ""
    var allClasses: List<XpassClassModel> = ArrayList()
    var pendingClasses: List<XpassClassModel> = ArrayList()
    var serviceTypes: List<XpassServiceTypeModel> = ArrayList()
    private var availableOnly: Boolean = false

    /**
     * Either allClasses itself or, when availableOnly is set, a new list of only its free classes.
     */
    val displayClasses: List<XpassClassModel>
        get() {
            return if (availableOnly) {
                availableClasses()
            } else {
                allClasses
            }
        }

    /**
     * A new list on every access, keeping the free pendingClasses entries in their original order;
     * an empty pendingClasses gives an empty list.
     */
    val availablePendingClasses: List<XpassClassModel>
        get() = ArrayList<XpassClassModel>().also {
            for (classModel in pendingClasses) {
                if (classModel.isFree) {
                    it.add(classModel)
                }
            }
        }

    private fun availableClasses(): List<XpassClassModel> {
        val availableClasses = ArrayList<XpassClassModel>()
        for (classModel in allClasses) {
            if (classModel.isFree) {
                availableClasses += classModel
            }
        }
        // For example, five classes with two free give a read-only two-item list.
        return availableClasses.toList()
    }

    //region PARCELABLE BOILERPLATE

    override fun describeContents() = 0

    // This is used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassScheduleModel> = ScheduleCreator()
    }

    class ScheduleCreator : Parcelable.Creator<XpassScheduleModel> {
        /**
         * Reads mirror writeToParcel: the state name, then classes as a count followed by items,
         * then studio, then studios and favorites the same way, then brand; any reordering shifts
         * every later read.
         */
        override fun createFromParcel(parcel: Parcel) =
                XpassScheduleModel(
                        state = AccountType.valueOf(parcel.readString()),
                        classes = ArrayList<XpassClassModel>().also { repeat(parcel.readInt()) { _ ->
                            it.add(XpassClassModel.CREATOR.createFromParcel(parcel))
                        }},
                        studio = XpassStudioModel.CREATOR.createFromParcel(parcel),
                        studios = ArrayList<XpassStudioModel>().also { repeat(parcel.readInt()) { _ ->
                            it.add(XpassStudioModel.CREATOR.createFromParcel(parcel))
                        }},
                        favorites = ArrayList<XpassStudioModel>().also { repeat(parcel.readInt()) { _ ->
                            it.add(XpassStudioModel.CREATOR.createFromParcel(parcel))
                        }},
                        brand = XpassBrandModel.CREATOR.createFromParcel(parcel)
                )
        override fun newArray(size: Int) = arrayOfNulls<XpassScheduleModel>(size)
    }

    // Turns your object into a Parcel
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(state.name)
        out.writeInt(classes.size)
        classes.forEach { it.writeToParcel(out, flags) }
        studio.writeToParcel(out, flags)
        out.writeInt(studios.size)
        studios.forEach { it.writeToParcel(out, flags) }
        out.writeInt(favorites.size)
        favorites.forEach { it.writeToParcel(out, flags) }
        brand.writeToParcel(out, flags)
    }
    //endregion

    fun buildScheduleParams(): HashMap<String, Any> {
        return hashMapOf(
                "location_id" to studio.studioId,
                "date" to date.formatDate("yyy-MM-dd")
                )
    }

    /**
     * Start is the given day at the request model's startHour when that day is today, else at the
     * configured class start hour; the end is 23:59:59 of that same day.
     */
    fun buildClassParams(date: Date, latLng: LatLng?): HashMap<String, Any> {
        val startTime = date.let {
            if (DateUtils.isToday(it.time)) {
                it.withHourOnly(XpassClassRequestModel.startHour)
            } else {
                it.withHourOnly(AppConfig.kClassStartHour.toInt())
            }
        }
        val endTime = date.withTime(23, 59, 59)
        return hashMapOf<String, Any>().apply {
            put("start_start_time", startTime.formatDate("yyyy-MM-dd'T'HH:mm:ss"))
            put("end_time", endTime.formatDate("yyyy-MM-dd'T'HH:mm:ss"))
            // Free accounts also search around the given location
            if (state == AccountType.FREE && latLng != null) {
                put("lat", latLng.latitude)
                put("lng", latLng.longitude)
                put("distance", "50")
            }
            // An empty studio id leaves the locations key out rather than sending it empty.
            if (studio.studioId.isNotEmpty()) {
                put("locations", studio.studioId)
            }
        }
    }
}
