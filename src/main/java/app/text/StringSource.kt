package app.text

/**
 * Provides strings by their resource id.
 */
interface StringSource {
    /**
     * Returns the string for the given resource id.
     *
     * @param resId The resource ID of the string (e.g., R.string.my_string).
     * @return The string.
     */
    fun getString(resId: Int): String
}
