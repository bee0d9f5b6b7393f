/*
 * Turns event property values into plain values that analytics can send, with objects going
 * through Gson.
 */
package analytics.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private val gson = Gson()

/**
 * Event properties as analytics accepts them: strings, numbers and booleans stay as they are,
 * and each params object becomes a map of its serialized (@SerializedName) fields. Null values
 * stay null.
 */
fun Map<String, Any?>.toAnalyticsProperty(): Map<String, Any?> = mapValues { (_, value) -> value.toAnalyticsValue() }

/**
 * Enums become their name and map keys their toString. For other objects, Gson leaves out null
 * fields and reads numbers back as Double, so a field holding 3 arrives as 3.0.
 */
private fun Any?.toAnalyticsValue(): Any? = when (this) {
    null, is String, is Number, is Boolean -> this
    is Enum<*> -> name
    is Map<*, *> -> entries.associate { (k, v) -> k.toString() to v.toAnalyticsValue() }
    is Collection<*> -> map { it.toAnalyticsValue() }
    else -> gson.fromJson<Map<String, Any?>>(gson.toJsonTree(this), object : TypeToken<Map<String, Any?>>() {}.type)
}
