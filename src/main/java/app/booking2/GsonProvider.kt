/*
 * Holds one Gson instance with date, date-time and RoomCell adapters, and hands it out for JSON
 * conversion.
 */
package app.booking2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.json.DateTimeAdapter
import app.json.LocalDateAdapter
import app.json.RoomCellAdapter
import com.cyvator.api.entities.RoomCell
import org.joda.time.DateTime
import org.joda.time.LocalDate

object GsonProvider {


    /**
     * The LocalDate adapter is registered so that LocalDate fields are serialized through
     * LocalDateAdapter.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(object : TypeToken<LocalDate>() {}.type, LocalDateAdapter())
        .registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
        .registerTypeAdapter(RoomCell::class.java, RoomCellAdapter())
        .create()


    /**
     * Returns null for a null input instead of letting Gson produce a JSON null text.
     */
    fun <T> toJson(t: T?) = toJsonOrNull(t)

    private fun <T> toJsonOrNull(t: T?): String? {
        return if (t != null) {
            gson.toJson(t)
        } else null
    }

    /**
     * Gives callers such as TypeConverters the same instance, so parsing uses the same adapters as
     * writing.
     */
    fun getGson(): Gson {
        return gson
    }
}
