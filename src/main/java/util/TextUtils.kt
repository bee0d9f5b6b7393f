package util

import java.util.Locale

/**
 * A brand name in the lower-case, space-free form of the video subscriptions' brand keys.
 */
fun String.normalizeText(): String = replace(" ", "").lowercase(Locale.US)
