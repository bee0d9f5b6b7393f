/*
 * Applies one edit per call: null removes the key, the five supported types use their typed
 * putters, and anything else, Double included, is stored as a Gson JSON string. Null is checked
 * first because it matches no type branch. Commit true writes synchronously; otherwise the edit is
 * applied in the background.
 */
package storage

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson

/**
 * Writes one preference the way PreferenceStore reads it back: primitives and strings natively,
 * any other value as JSON; a null value removes the key.
 */
object PreferenceWriter {
    fun <T> write(prefs: SharedPreferences, key: String, value: T, gson: Gson, commit: Boolean) {
        prefs.edit(commit = commit) {
            when (value) {
                null -> remove(key)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, gson.toJson(value))
            }
        }
    }
}
