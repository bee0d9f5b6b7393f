/*
 * Lists the four filter categories with their title resources and the options each one offers.
 */
package app.model

import com.myperformanceiq.yogasix.R

enum class FilterType {
    TIME,
    POINTS,
    DISTANCE,
    BRANDS;

    companion object {
        val all: List<FilterType>
            get() = listOf(TIME, POINTS, DISTANCE, BRANDS)
    }

    /**
     * The type is List<Any> because the branches return lists of different enums and Brand.
     * Callers must cast according to the filter type.
     */
    val options: List<Any>
        get() {
            return when (this) {
                DISTANCE -> DistanceFilter.get()
                TIME -> TimeRange.get()
                POINTS -> PointsRange.get()
                BRANDS -> Brand.brands
            }
        }

    val titleRes: Int
        get() {
            return when (this) {
                TIME -> R.string.xpass_filter_time_title
                POINTS -> R.string.xpass_filter_point_title
                DISTANCE -> R.string.xpass_filter_distance_title
                BRANDS -> R.string.xpass_filter_brand_title
            }
        }

}
