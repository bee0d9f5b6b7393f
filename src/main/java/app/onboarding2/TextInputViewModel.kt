/*
 * Observable text-input state for data binding, where each setter stores its value and announces
 * property ids so bound views refresh. Some setters announce two ids; enabled and setLoading share
 * one, and both feed isSubmittable.
 */
package app.onboarding2

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class TextInputViewModel : BaseObservable() {

    var visible: Boolean = true
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(92)
            notifyPropertyChanged(62)
        }
    var checked: Boolean = true
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(228)
            notifyPropertyChanged(62)
        }
    var text: CharSequence = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(365)
        }
    /**
     * Private, so it changes only through setLoading, which also notifies.
     */
    private var loading = false
    var enabled = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(120)
            notifyPropertyChanged(39)
        }
    /**
     * Example: enabled=true with loading=false gives true; setLoading(true) then flips it to
     * false.
     */
    val isSubmittable: Boolean
        @Bindable get() = !loading && enabled

    /**
     * Always the inverse of visible.
     */
    val isHidden: Boolean
        @Bindable get() = !visible

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(39)
    }
}
