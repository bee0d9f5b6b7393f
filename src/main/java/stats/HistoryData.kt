/*
 * Every field is nullable or has a default, so a row can be built from any subset of them;
 * isUserOptIn and showStats are true unless given.
 */
package stats

import org.joda.time.DateTime

/**
 * One class as the stats screens show it: its title, date and place, and its stats, each paired
 * with the same stat of the class before (null when there is none). A summary of the last class
 * also carries [lastActivity], and whether the member shows stats ([showStats], [isUserOptIn]).
 */
data class HistoryData(
    val title: String? = null,
    val summary: String? = null,
    val date: DateTime? = null,
    val location: String? = null,
    val studio: String? = null,
    val categoryName: String? = null,
    val stats: List<Pair<SessionStat, SessionStat?>> = emptyList(),
    val isCompact: Boolean = false,
    val playlistName: String? = null,
    val playlistUrl: String? = null,
    val isUserOptIn: Boolean = true,
    val lastActivity: DateTime? = null,
    val showStats: Boolean = true,
) {
    /**
     * A read-only alias of stats; it is not a constructor property, so equals and copy leave it
     * out.
     */
    val items: List<Pair<SessionStat, SessionStat?>>
        get() = stats
}
