/*
 * Computes the picker's start value and upper bound, then hands off to NumberPickerDialog.
 */
package com.cyvator.core

import android.widget.NumberPicker
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

/**
 * Picks an attendance goal from 1 to [maxGoal] with [NumberPickerDialog], starting at the current
 * goal [level] (at 1 when a goal is being set for the first time).
 */
object GoalPickerDialog {
    fun show(
        isSetGoal: Boolean,
        maxGoal: Int,
        level: Int,
        @StringRes title: Int,
        @StringRes buttonTitle: Int,
        listener: NumberPicker.OnValueChangeListener,
        fragmentManager: FragmentManager,
    ) {
        val current = if (isSetGoal) 1 else level
        // The upper bound is raised to fit the start value: maxGoal 3 with level 5 gives a range
        // of 1 to 5, starting at 5.
        NumberPickerDialog.show(1, maxOf(maxGoal, current), current, title, buttonTitle, listener, fragmentManager)
    }
}
