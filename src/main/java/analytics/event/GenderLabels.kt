/*
 * Maps a nullable Gender to a text label; null or any value other than MALE or FEMALE gives "not
 * specified".
 */
package analytics.event

import com.cyvator.api.entities.Gender

fun toLabel(gender: Gender?) = when(gender) {
    Gender.MALE -> "male"
    Gender.FEMALE -> "female"
    else -> "not specified"
}
