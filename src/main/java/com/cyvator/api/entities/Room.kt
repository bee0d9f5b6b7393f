/*
 * Models a room as rows of RoomCell values mapped from JSON by Gson. It answers seat queries by
 * flattening the rows in order, and travels between Android components through Parcel, where
 * writeToParcel and RoomCreator must keep one field order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Room(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("cells") val cells: List<List<RoomCell>>,
    @SerializedName("favorite_seat_id") val favoriteSeatId: String?
) : Parcelable {

    /**
     * Counts Seat cells whether reserved or not; rows [[Seat, Empty], [Seat]] give 2.
     */
    fun countSeats() = cells.flatten().count { it is RoomCell.Seat }

    /**
     * A null id gives null; otherwise the first matching Seat in row order supplies its label,
     * which may itself be null.
     */
    fun getSeatLabel(seatId: String?): String? = seatId?.let { id ->
        cells.flatten().filterIsInstance<RoomCell.Seat>().find { it.seatId == id }?.seatLabel
    }

    /**
     * False covers a null id, an unknown id and a reserved seat alike.
     */
    fun isSeatAvailable(seatId: String?): Boolean = seatId?.let { id ->
        cells.flatten().find { it is RoomCell.Seat && it.seatId == id }?.let {
            (it as RoomCell.Seat)
            !it.reserved
        }
    } ?: false

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(name)
            writeInt(width)
            writeInt(height)
            writeInt(cells.size)
            for (rowCells in cells) {
                // Each row writes its own length before its cells, taken from the lists rather
                // than from width and height, so rows of different lengths survive the round trip.
                writeInt(rowCells.size)
                for (cell in rowCells) {
                    // writeParcelable records the cell's class, which the reader resolves with
                    // Room's class loader.
                    writeParcelable(cell, flags)
                }
            }
            writeString(favoriteSeatId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Room> = RoomCreator()
    }

    class RoomCreator : Parcelable.Creator<Room> {
        override fun createFromParcel(parcel: Parcel): Room {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val width = parcel.readInt()
            val height = parcel.readInt()
            val outerSize = parcel.readInt()
            // Cells are taken as read, without rejecting null entries
            val cells = ArrayList<List<RoomCell?>>(outerSize)
            for (x in 0 until outerSize) {
                val innerSize = parcel.readInt()
                val row = ArrayList<RoomCell?>(innerSize)
                for (y in 0 until innerSize) {
                    row.add(parcel.readParcelable<RoomCell>(Room::class.java.classLoader))
                }
                cells.add(row)
            }
            val favoriteSeatId = parcel.readString()
            return Room(
                id,
                name,
                width,
                height,
                cells as List<List<RoomCell>>,
                favoriteSeatId
            )
        }

        override fun newArray(size: Int): Array<Room?> = arrayOfNulls(size)
    }
}
