/*
 * Provides feature switches for screens, both as Brand extensions and as plain functions that take
 * a brand. Only usesGroupedSchedule and the three getters read the brand. Every other switch
 * returns a constant, so making one vary by brand means replacing its constant with a check on the
 * brand.
 */
package app.brand

/**
 * Per-brand switches of screens. Unless a brand is named, every brand behaves the same.
 */

fun Brand.getPromoBars(): List<String> = promoBars

/** Whether the schedule filter tutorial is offered. */
fun Brand.isBrandFeatureSupported(): Boolean = true

/** Whether the first waitlist place gets its own title. */
fun Brand.supportsFirstWaitlistTitle(): Boolean = true

/** Whether the home header greets without the user's name. */
fun usesPlainWelcome(brand: Brand): Boolean = false

/** Whether the home header shows its extra line. */
fun isHeaderExtraVisible(brand: Brand): Boolean = true

/** Whether the schedule can be pulled to refresh. */
fun Brand.isScheduleRefreshEnabled(): Boolean = true

/** Whether the empty schedule shows a description under its title. */
fun Brand.showsEmptyStateDescription(): Boolean = true

/** Whether the schedule's calendar days get extra margins. */
fun Brand.usesCalendarDayMargin(): Boolean = false

/** Whether the schedule groups bookings; the session-based (StretchLab) brands do. */
fun Brand.usesGroupedSchedule(): Boolean = isStretchLab

/**
 * Forwards to the brand's postalCodePattern, and getCountryCode below does the same for
 * countryCode.
 */
fun getPostalCodePattern(brand: Brand): String = brand.postalCodePattern

fun getCountryCode(brand: Brand): String = brand.countryCode
