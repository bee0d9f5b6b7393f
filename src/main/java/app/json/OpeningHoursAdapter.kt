/*
 * Builds OpeningHours from a JSON object keyed by day-name text, collecting one DayTimings for
 * each day key present, labelled with that day's short text.
 */
package app.json

import app.utils.getLocalizedText
import app.utils.getShortLocalizedText
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.cyvator.api.entities.response.DayTimings
import com.cyvator.api.entities.response.OpeningHours
import java.lang.reflect.Type
import org.joda.time.DateTimeField
import org.joda.time.chrono.ISOChronology

class OpeningHoursAdapter : JsonDeserializer<OpeningHours> {
    private val dayField: DateTimeField =
        ISOChronology.getInstance().dayOfWeek()

    private val dayNumbers = listOf(1, 2, 3, 4, 5, 6, 7)
    /**
     * Built once per adapter: for ISO day values 1 to 7 (Monday to Sunday), pairs
     * getLocalizedText's result, used as the JSON key, with getShortLocalizedText's result, used
     * as the label.
     */
    private val dayMapping = (0 until 7).map { index ->
        dayField.getLocalizedText(dayNumbers[index]) to
                dayField.getShortLocalizedText(dayNumbers[index])
    }

    override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): OpeningHours {
        val timings = element.asJsonObject
        val dayTimings = mutableListOf<DayTimings>()

        (0 until 7).forEach {
            val dayTime = timings.getAsJsonArray(dayMapping[it].first)
            // Days with no key are skipped, so the list may hold anywhere from zero to seven
            // entries.
            if (dayTime != null) {
                val label = dayMapping[it].second
                val timeIntervalsType = object : TypeToken<List<List<String>>>() {}.type
                val timeIntervals =
                    context.deserialize<List<List<String>>>(dayTime, timeIntervalsType)

                dayTimings.add(DayTimings(day = label, hours = timeIntervals))
            }
        }

        return OpeningHours(dayTimings)
    }
}
