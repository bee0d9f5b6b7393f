/*
 * Maps goal period strings to frequencies. fromValue needs an exact match and falls back to WEEKLY
 * for any unknown string.
 */
package app.cache.mapping

enum class Frequency(val value: String) {
    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    LIFETIME("lifetime");

    companion object {
        fun fromValue(value: String): Frequency = values().find{ it.value == value } ?: WEEKLY
    }
}
