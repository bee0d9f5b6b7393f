package app.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// Property ids passed to notifyPropertyChanged are the generated data-binding ids
class ObservableFormState : BaseObservable() {
    @Bindable
    var label = ""
        set(value) {
            field = value
            // Each setter must notify its own generated id; reusing another property's id would
            // leave this field's bindings stale.
            notifyPropertyChanged(344)
        }

    @Bindable
    var count = 0
        set(value) {
            field = value
            notifyPropertyChanged(345)
        }

    @Bindable
    @get:JvmName("isEnabled")
    var enabled = false
        set(value) {
            field = value
            notifyPropertyChanged(57)
        }

    @Bindable
    var loading = false
        set(value) {
            field = value
            notifyPropertyChanged(350)
        }

    /** The toolbar binding shows the label as its subtitle and hides the back icon while loading. */
    val subtitle: String
        get() = label

    val isSearching: Boolean
        get() = loading
}
