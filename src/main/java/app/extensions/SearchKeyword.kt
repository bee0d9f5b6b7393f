package app.extensions

import common.SearchTextUtils
import java.util.Locale

/** A search keyword as the studio search compares it: trimmed, accents dropped, lower case. */
fun normalize(keyword: String): String = SearchTextUtils.sanitize(keyword).lowercase(Locale.getDefault())
