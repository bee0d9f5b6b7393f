/*
 * Answers two questions about a navigation destination id: whether it is enabled, and which
 * integer flags it carries. Enablement is set membership, except for the studios id, which follows
 * a boolean resource. Flag lookups fall back to fixed defaults for ids missing from their maps.
 */
package app.attrs

import android.content.res.Resources
import com.myperformanceiq.yogasix.R

object FragmentIdRegistry {

    private val visibleFragmentIds = setOf(
        R.id.classes_schedule_fragment,
        R.id.home_fragment,
        R.id.classes_schedule_filter_fragment,
        R.id.schedule_fragment,
        R.id.studios_fragment,
        R.id.studio_filter_fragment,
        R.id.videos_fragment,
        R.id.goonboarding_fragment,
        if (AppConfig.isXpassDisabled) R.id.performance_stats_fragment else R.id.xpass_fragment
    )

    private val primaryFlagsById = mapOf(
        R.id.studios_fragment to 48
    )

    private val secondaryFlagsById = mapOf(
        R.id.video_player_fragment to 6
    )

    fun getSecondaryFlags(id: Int) = secondaryFlagsById[id] ?: 1

    fun getPrimaryFlags(id: Int) = primaryFlagsById[id] ?: 16

    fun isFragmentEnabled(
        id: Int,
        resources: Resources
    ): Boolean {
        return when (id) {
            // This branch wins over the set, so the studios entry in the set is never consulted
            // here.
            R.id.studios_fragment -> !resources.getBoolean(R.bool.has_video_on_demand)
            else -> visibleFragmentIds.contains(id)
        }
    }
}
