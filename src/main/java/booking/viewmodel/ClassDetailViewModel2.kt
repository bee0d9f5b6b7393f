/*
 * Holds the bindable fields of one class detail item: texts, styled title, icon and several state
 * flags. Each setter stores the value and then notifies bound views through its own fixed property
 * id, so a layout bound to that property refreshes. The three derived flags at the end are
 * computed from these fields on each read but send no notification of their own, so views see them
 * change only when something re-reads them.
 */
package booking.viewmodel

import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Bindable values of a class detail item hosted by the observable view model.
 */
class ClassDetailViewModel2 : BaseObservable() {
    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(324)
        }

    @get:Bindable
    var subtitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(68)
        }

    @get:Bindable
    var footer: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(339)
        }

    /**
     * Styled text to display for the class.
     */
    @get:Bindable
    var styledTitle: SpannableString? = null
        set(value) {
            field = value
            notifyPropertyChanged(271)
        }

    @get:Bindable
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(228)
        }

    @get:Bindable
    var isError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(229)
        }

    @get:Bindable
    var isActive: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(39)
        }

    /**
     * Starts true, unlike the other flags, so a new item counts as visible.
     */
    @get:Bindable
    var isVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(354)
        }

    @get:Bindable
    var tag: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(27)
        }

    @get:Bindable
    var isChecked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(371)
        }

    @get:Bindable
    var isHidden: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(84)
        }

    @get:Bindable
    var isMuted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(94)
        }

    /**
     * Icon to be loaded for the class item.
     */
    @get:Bindable
    var icon: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(98)
        }

    /**
     * True when the item is hidden from view or is active; for example, an active, visible item
     * still shows the placeholder.
     */
    val shouldShowPlaceholder: Boolean
        get() = !isVisible || isActive

    val isInteractive: Boolean
        get() = !isLoading && !isHidden

    /**
     * Needs the item checked, not loading and not hidden: checked with isLoading false and
     * isHidden false gives true, while loading alone makes it false.
     */
    val isActionable: Boolean
        get() = isChecked && isInteractive
}
