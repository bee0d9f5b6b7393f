/*
 * Holds the member's search filter, with setters for each optional choice and toSections to build
 * one SelectionFilter per FilterType. Every filter type gets a section, even when nothing is
 * chosen in it.
 */
package com.cyvator.xpass.models.common

import app.factory.main.ResultsPlaceholder
import app.model.Brand
import app.model.DistanceFilter
import app.model.FilterType
import app.model.PointsRange
import app.model.TimeRange
import app.xpass.models.SelectionFilter
import com.cyvator.xpass.core.XpassLocationModel

/**
 * The search filter: location, time of day, points range, distance and brands (all brands unless
 * the member unticks some). Compared by value, so an edited filter can be told from the default one.
 */
data class XpassFilterParamsModel(
    var location: XpassLocationModel? = null,
    var time: TimeRange? = null,
    var points: PointsRange? = null,
    var distance: DistanceFilter? = null,
    val brands: MutableList<Brand> = Brand.brands.toMutableList()
) : ResultsPlaceholder() {

    /**
     * Null clears the time choice, and setPointsRange and setDistanceFilter below work the same
     * way.
     */
    fun setTimeRange(range: TimeRange?) {
        time = range
    }

    fun setPointsRange(range: PointsRange?) {
        points = range
    }

    fun setDistanceFilter(filter: DistanceFilter?) {
        distance = filter
    }

    /**
     * One section per filter type, each holding the values selected in it.
     */
    fun toSections(): List<SelectionFilter> = FilterType.all.map { type ->
        val selected: List<Any> = when (type) {
            // An unset time gives an empty section, not a missing one.
            FilterType.TIME -> listOfNotNull(time)
            FilterType.POINTS -> listOfNotNull(points)
            FilterType.DISTANCE -> listOfNotNull(distance)
            // The list is copied, so later edits to brands do not change a section that was
            // already built.
            FilterType.BRANDS -> brands.toList()
        }
        SelectionFilter(type, selected)
    }

    /**
     * Sets every optional filter and keeps the default brand list.
     */
    companion object {
        fun dummy(): XpassFilterParamsModel = XpassFilterParamsModel(
            location = XpassLocationModel.sample(),
            time = TimeRange.TIME1,
            points = PointsRange.RANGE1,
            distance = DistanceFilter.MILE5
        )
    }
}
