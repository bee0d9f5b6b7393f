package formatting

import dates.DateFormatter

/**
 * This ISO-8601 date string in the given display pattern, e.g. "MM/dd/yy".
 */
fun String.toDisplayString(pattern: String): String = DateFormatter.format(this, pattern)
