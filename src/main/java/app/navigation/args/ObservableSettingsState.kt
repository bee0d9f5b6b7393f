/*
 * Holds bindable settings flags and texts for data binding, and reports metrics toggles to the
 * constructor callback. The enabled flag is gated by allowed, and three alias properties forward
 * to the main flags.
 */
package app.navigation.args

import androidx.databinding.BaseObservable

/* Bindable settings state; every setter notifies data binding with its generated field id */
class ObservableSettingsState(private val onMetricsChecked: (Boolean) -> Unit) : BaseObservable() {

    var isEnabled = false
        set(value) {
            // The stored value is value && allowed, so setting true while allowed is false stores
            // false. Changing allowed later does not re-evaluate this flag, so allowed must be set
            // first.
            field = value && allowed
            notifyPropertyChanged(224)
        }


    var allowed = false
        set(value) {
            field = value
            notifyPropertyChanged(222)
        }

    var isMetricsChecked = false
        set(value) {
            field = value
            notifyPropertyChanged(143)
            // The callback runs after the binding notification on every assignment, including one
            // that repeats the current value.
            onMetricsChecked.invoke(field)
        }


    var secondaryText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(334)
        }

    var primaryText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(344)
        }

    var hintText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }


    var isVisible = true
        set(value) {
            field = value
            notifyPropertyChanged(228)
        }

    // Shorter names the booking confirmation sheet uses for the same flags.
    @set:JvmName("assignVisible")
    var visible: Boolean by this::isVisible
    /**
     * The JvmName annotations rename the alias setters because each would otherwise compile to the
     * same JVM setter name as the property it delegates to.
     */
    @set:JvmName("assignEnabled")
    var enabled: Boolean by this::isEnabled
    @set:JvmName("assignMetricsChecked")
    var metricsChecked: Boolean by this::isMetricsChecked
}
