package com.cyvator.extensions

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.extensions.ColorResolver
import com.myperformanceiq.yogasix.R
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog

/*Observes the lifecycle of the date picker.
When onResume is called it recolors the ok button and hides the cancel button
inside of the dialog*/
class DatePickerResumeObserver(private val picker: DatePickerFragmentDialog, private val context: Context) :
        LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun setUiChanges() {

        // Throws if the dialog has no view yet; the picker's view must exist by ON_RESUME.
        picker.view!!.apply {
            findViewById<Button>(R.id.amdp_ok).setTextColor(
                    ColorResolver.resolveColor(
                            this@DatePickerResumeObserver.context,
                            R.color.calendar_primary_button_text
                    )
            )
            // GONE rather than INVISIBLE, so the cancel button also takes no space in the dialog
            // layout.
            findViewById<Button>(R.id.amdp_cancel).visibility = View.GONE
        }
    }
}
