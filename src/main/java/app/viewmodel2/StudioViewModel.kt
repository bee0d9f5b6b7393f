/*
 * Binds a Studio to address and phone labels; assigning studio notifies every bound property, and
 * the getters fall back to "-" for missing values.
 */
package app.viewmodel2

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.api.entities.Studio

class StudioViewModel : BaseObservable() {
    var isEnabled: Boolean = true

    var showDetail: Boolean = true

    val durationLabel: String = "${3} mins"

    @get:Bindable
    var studio: Studio? = null
        set(value) {
            field = value
            notifyChange()
        }

    fun getStudioLabel(): String {
        val builder = StringBuilder(studio?.address ?: "-")
        // With showDetail true, "addr" becomes "addr, addr2"; otherwise only the first address
        // line is shown.
        if (showDetail) {
            builder.append(", ")
            builder.append(studio?.address2 ?: "-")
        }
        return builder.toString()
    }

    fun getStudioSubtitle(): String {
        return studio?.phone ?: "-"
    }
}
