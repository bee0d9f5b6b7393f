/*
 * Converts Joda LocalDate values to and from "yyyy-MM-dd" JSON strings for Gson, and also accepts
 * full timestamps by dropping their time part.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class LocalDateAdapter : JsonDeserializer<LocalDate?>, JsonSerializer<LocalDate?> {
    private companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }

    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): LocalDate? {
        val date = json.asString
        // A blank or whitespace-only string yields null rather than a parse error.
        if (date.trim().isEmpty()) {
            return null
        }
        val firstInstanceOfT = date.indexOf('T')
        // Cuts at the first 'T' only when it lies past index 0, so "2021-03-04T10:00:00Z" becomes
        // "2021-03-04"; the time and offset are discarded, not applied.
        val localDateStr = if (firstInstanceOfT > 0) {
            // handle dates with time as well
            date.substring(0, firstInstanceOfT)
        } else {
            date
        }
        return DateTimeFormat.forPattern(DATE_FORMAT).parseLocalDate(localDateStr)
    }

    override fun serialize(
        src: LocalDate?, typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement? {
        // Serializing writes only the date, so a value read from a timestamp comes back out as the
        // bare date.
        if (src != null) {
            val format = DateTimeFormat.forPattern(DATE_FORMAT)
            val formatted = format.print(src)
            return JsonPrimitive(formatted)
        }
        return null
    }
}
