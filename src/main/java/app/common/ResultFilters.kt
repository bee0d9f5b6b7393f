/*
 * Ranks lists for search, by summed weights of matching keyword terms or by distance from a point,
 * nearest first.
 */
package app.common

import app.search.Searchable
import common.SearchTextUtils
import com.cyvator.core.entities.LatLng

/**
 * Scores sum the weights of terms whose text contains keyword, ignoring case. Zero scores are
 * dropped, and ties keep their order.
 */
fun <T : Searchable> List<T>.filterByKeyword(keyword: String, matchAccent: Boolean) = map { item ->
  item to item.searchTerms().filter {
    it.first.let { text ->
      if (matchAccent) SearchTextUtils.sanitize(text) else text
    }.contains(keyword, ignoreCase = true)
  }.sumOf { it.second }
}.filter { (_, freq) ->
  freq > 0
}.sortedByDescending { (_, freq) ->
  freq
}.map { (item, _) ->
  item
}

/**
 * Keeps items within 30f * 1609 of location.
 */
fun <T> List<Pair<T, LatLng>>.filterByDistance(location: LatLng) = map { (item, l) ->
  item to l.distanceTo(location)
}.filter { (_, dist) ->
  dist <= 30f * 1609
}.sortedBy { (_, dist) ->
  dist
}.map { (item, _) ->
  item
}
