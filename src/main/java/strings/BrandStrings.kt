package strings

import java.util.Locale

/**
 * A brand key in the upper-case form the video subscriptions name their brand with.
 */
fun String.toUpperCaseForBrand(): String = uppercase(Locale.US)
