/*
 * Picks the RoomCell subtype from the JSON object's "type" string and lets Gson's context
 * deserialize the whole object as that subtype.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.cyvator.api.entities.RoomCell
import java.lang.reflect.Type

class RoomCellAdapter : JsonDeserializer<RoomCell> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RoomCell {

        val rawObject = json.asJsonObject

        // Matching is exact and case-sensitive, so any other value, such as "door" or "Seat",
        // yields RoomCell.Empty instead of an error.
        return when (rawObject["type"].asString) {
            "instructor" -> {
                // The anonymous TypeToken captures the concrete subtype, so the context builds
                // that subtype from the same object, type field included.
                val type = object : TypeToken<RoomCell.Instructor>() {}.type
                context.deserialize<RoomCell.Instructor>(rawObject, type)
            }
            "seat" -> {
                val type = object : TypeToken<RoomCell.Seat>() {}.type
                context.deserialize<RoomCell.Seat>(rawObject, type)
            }
            "feature" -> {
                val type = object : TypeToken<RoomCell.Feature>() {}.type
                context.deserialize<RoomCell.Feature>(rawObject, type)
            }
            else -> {
                RoomCell.Empty
            }
        }
    }
}
