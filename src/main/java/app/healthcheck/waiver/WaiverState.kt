/*
 * Holds observable waiver-form state for data binding. Each setter stores its value and notifies
 * the BR ids of the properties that must be re-read, including computed ones: isDisabled comes
 * from enabled, and submittable comes from checked and locked.
 */
package app.healthcheck.waiver

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.myperformanceiq.yogasix.BR

class WaiverState : BaseObservable() {

    @get:Bindable
    var enabled : Boolean = true
        set(value) {
        field = value
        notifyPropertyChanged(BR.enabled)
        // isDisabled is computed from enabled, so bindings need this second notification to
        // refresh it.
        notifyPropertyChanged(BR.disabled)
    }

    @get:Bindable
    @get:JvmName(name = "isDisabled")
    val isDisabled : Boolean
        get() = !enabled


    @get:Bindable
    var checked : Boolean = false
        set(value) {
        field = value
        notifyPropertyChanged(BR.checked)
        notifyPropertyChanged(BR.submittable)
    }

    /**
     * The value is true only when the box is checked and not locked. For example, checked true
     * with locked true gives false.
     */
    @get:Bindable
    val submittable : Boolean
        get() = !locked && checked

    @get:Bindable
    var locked : Boolean = false
        set(value) {
        field = value
        // Only submittable is notified here, because that is the bound value that depends on
        // locked.
        notifyPropertyChanged(BR.submittable)
    }

    @get:Bindable
    var visible : Boolean = true
        set(value) {
        field = value
        notifyPropertyChanged(BR.visible)
        notifyPropertyChanged(BR.disabled)
    }

    @get:Bindable
    var message : CharSequence = ""
        set(value) {
        field = value
        notifyPropertyChanged(BR.message)
    }

}
