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
    var enabled = false
        set(value) {
            field = value
            notifyPropertyChanged(57)
        }

    @Bindable
    var loading = false
        set(value) {
            field = value
            notifyPropertyChanged(214)
        }
}
