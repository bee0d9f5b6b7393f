/*
 * Converts Room column values to and from Gender, Frequency, time zone, LocalDate, SessionStatus
 * and DateTime, in pairs that reverse each other.
 */
package app.booking2

import androidx.room.TypeConverter
import app.booking.model.SessionStatus
import app.cache.mapping.Frequency
import com.google.gson.reflect.TypeToken
import com.cyvator.api.entities.Gender
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

class TypeConverters {


    @TypeConverter
    fun genderToString(value: Gender?): String? {
        return value?.name
    }

    @TypeConverter
    fun stringToGender(value: String?): Gender? {
       // enumValueOf throws for a stored name that matches no Gender constant.
       return value?.let { enumValueOf<Gender>(it) }
    }

    @TypeConverter
    fun frequencyToString(value: Frequency): String {
        return value.value
    }

    @TypeConverter
    fun stringToFrequency(value: String): Frequency? {
        // Returns whatever Frequency.fromValue gives, including null.
        return Frequency.fromValue(value)
    }


    @TypeConverter
    fun timeZoneToString(value: DateTimeZone): String {
        return value.id
    }

    @TypeConverter
   fun stringToTimeZone(value: String): DateTimeZone {
        // DateTimeZone.forID throws for an unknown zone id.
        return DateTimeZone.forID(value)
    }


    @TypeConverter
    fun stringToLocalDate(value: String?): LocalDate? {
        // Parses the ISO year-month-day form that localDateToString writes.
        return value?.let { ISODateTimeFormat.date().parseLocalDate(it) }
    }

    @TypeConverter
    fun localDateToString(value: LocalDate?): String? {
        return value?.let { ISODateTimeFormat.date().print(it) }
    }


    @TypeConverter
    fun stringToBookingState(value: String): SessionStatus {
        val genre = object : TypeToken<SessionStatus>() {}
        // Parses with the shared GsonProvider instance, so the text must be in the JSON form that
        // toJson writes.
        return GsonProvider.getGson().fromJson(value,genre.type)
    }

    @TypeConverter
    fun toJson(value: SessionStatus): String? {
        // Writes the value as JSON text through GsonProvider, the form stringToBookingState reads
        // back.
        return GsonProvider.toJson(value)
    }


    @TypeConverter
    fun millisToDateTime(value: Long?): DateTime? {
        // Builds the DateTime in the default time zone from the stored milliseconds; null stays
        // null.
        return value?.let { DateTime().withMillis(value) }
    }

    @TypeConverter
    fun dateTimeToMillis(value: DateTime?): Long? {
        return value?.millis
    }


}
