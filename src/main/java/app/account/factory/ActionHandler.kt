package app.account.factory

import android.widget.NumberPicker
import home.view.HomeMilestoneView

/**
 * Combines milestone view callbacks, NumberPicker value changes and done, reset and cancel clicks.
 */
public interface ActionHandler : HomeMilestoneView, NumberPicker.OnValueChangeListener {

    fun onDoneClicked()
    fun onResetClicked()
    fun onCancelClicked()
    /** The retry or main action of the bound layout. */
    fun onAction()
}
