/*
 * Walks a JSONArray lazily as JSONObjects, and any non-object element throws ClassCastException
 * when it is reached.
 */
package ui.extensions

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray.asJsonObjectIterator(): Iterator<JSONObject> =
    (0 until length()).asSequence().map { index -> get(index) as JSONObject }
        .iterator()
