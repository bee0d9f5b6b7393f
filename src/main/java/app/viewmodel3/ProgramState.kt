/*
 * Exposes a reached milestone's text, its badge drawable and a fixed body message for data
 * binding. Every getter reads context, which must be assigned before binding reads them, or Kotlin
 * throws for the uninitialized lateinit property. A null milestone gives null text and a null
 * badge.
 */
package app.viewmodel3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.milestone.MilestoneBadge
import app.milestone.MilestoneText
import com.myperformanceiq.yogasix.R
import com.cyvator.core.home.entities.Milestone
import org.joda.time.DateTime

class ProgramState : BaseObservable() {
    var visible: Boolean = true
        set(value) {
            field = value
            // generated binding property id
            notifyPropertyChanged(228)
        }

    lateinit var context: Context

    var dateTime: DateTime? = null

    var milestone: Milestone? = null
        set(value) {
            // Two notifications follow because more than one bound getter derives its value from
            // milestone.
            field = value
            // generated binding property ids
            notifyPropertyChanged(344)
            notifyPropertyChanged(16)
        }

    @get:Bindable
    val milestoneText: String?
        get() = milestone?.let { milest -> MilestoneText.reachedText(milest, context) }

    @get:Bindable
    val bodyMessage: String
        get() = context.getString(R.string.body_milestone_reached_message)

    @get:Bindable
    val badgeDrawable: Drawable?
        get() = milestone?.let { MilestoneBadge.getBadgeDrawable(milestone = it, context = context) }
}
