/*
 * Observable form state for data binding: each setter stores its value and announces one property
 * id so bound views refresh. A derived flag is true only while the form is unlocked and valid, and
 * is-prefixed getters expose the same values under other names.
 */
package app.onboarding2

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class FormViewModel : BaseObservable() {

    var enabled = true
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(368)
        }
    var locked = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(228)
        }
    var valid = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(81)
        }
    var passwordVisible = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(116)
        }
    var busy = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }
    var error = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }
    var xpassDisabled = false

    // The getter names the sign-in form binding reads.
    fun isLocked() = locked
    fun isValid() = valid
    fun isBusy() = busy
    fun isError() = error
    /**
     * Reports passwordVisible under a title name.
     */
    fun isTitleVisible() = passwordVisible
    fun isInputLocked() = xpassDisabled
    fun isSubmitEnabled() = isSubmittable

    /**
     * Example: locked=false and valid=true gives true; locked=true gives false whatever valid is.
     */
    @get:Bindable
    val isSubmittable: Boolean
        get() = !locked && valid
}
