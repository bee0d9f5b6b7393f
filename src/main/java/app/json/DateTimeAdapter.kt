/*
 * Converts Joda DateTime values to and from JSON strings for Gson, reading any of three patterns
 * but always writing the first, which has fractional seconds and an offset.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateTimeAdapter : JsonDeserializer<DateTime?>, JsonSerializer<DateTime?> {
    private companion object {
        @Deprecated("")
        private val DATE_FORMATS = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZ",
            "yyyy-MM-dd'T'HH:mm:ssZZ",
            "yyyy-MM-dd HH:mm:ssZZ"
        )
    }

    /**
     * Tries the patterns in order by recursion; for example, "2020-01-02 03:04:05+01:00" fails
     * both 'T' patterns and parses with the third. If every pattern fails, the last pattern's
     * exception is thrown.
     */
    private fun parseDateTime(str: String, formatIndex: Int = 0): DateTime? {
        // Blank or whitespace-only strings become null instead of a parse error.
        if (str.trim().isEmpty()) {
            return null
        }
        return try {
            DateTimeFormat.forPattern(DATE_FORMATS[formatIndex]).parseDateTime(str)
        } catch (e: Exception) {
            if (formatIndex >= DATE_FORMATS.size - 1) {
                throw e
            }
            parseDateTime(str, formatIndex + 1)
        }
    }

    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): DateTime? {
        val date = json.asString
        return parseDateTime(date)
    }

    override fun serialize(
        src: DateTime?, typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement? {
        if (src != null) {
            val format = DateTimeFormat.forPattern(DATE_FORMATS[0])
            val formatted = format.print(src)
            return JsonPrimitive(formatted)
        }
        // A null DateTime yields a null element rather than a string.
        return null
    }
}
