/*
 * Constants that switch features on or off and set the XPASS class-hour window; as const vals they
 * are inlined wherever they are used.
 */
package app.attrs

/**
 * Fixed app settings: which features are switched off in this build, and the class-hour window
 * the XPASS search uses.
 */
object AppConfig {
    /** A production build: developer-only brands are left out. */
    const val isProduction: Boolean = true

    /** XPASS tab and screens are shown. */
    const val isXpassDisabled: Boolean = false

    /** Whether XPASS points are enabled for the member. */
    const val enabled: Boolean = true

    /** New XPASS accounts verify their email address. */
    const val isEmailVerificationDisabled: Boolean = false

    /** First and last hour of the day the XPASS search offers classes in ("hours 6 to 21"). */
    const val classStartHour: Int = 6
    const val classEndHour: Int = 21

    /**
     * The same 6 and 21 as Float, for callers that work in fractional hours.
     */
    const val kClassStartHour: Float = 6f
    const val kClassEndHour: Float = 21f

    /** The default bounds of the search's time range filter: the class-hour window. */
    const val pastDays: Int = classStartHour
    /**
     * pastDays is 6 and futureDays is 21, the hour values themselves.
     */
    const val futureDays: Int = classEndHour
}
