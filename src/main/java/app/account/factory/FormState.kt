/*
 * Backs a profile edit form through data binding. Each bindable setter stores its value and
 * notifies the binding. Profile-field setters also put a copy of the current UserProfileEntity,
 * with that one field replaced, into state. setOriginalState must run before any edits, because
 * while state is null every state?.copy yields null and the edit is lost. Change detection
 * compares state with that baseline. context must be assigned before any of the resource-backed
 * methods are called.
 */
package app.account.factory

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.cache.mapping.UserProfileEntity
import app.image.NameRule
import app.image.ValidationRule
import app.ui.extensions.nullIfBlank
import app.util.StringUtils
import com.myperformanceiq.yogasix.R
import org.joda.time.LocalDate

// The numbers passed to notifyPropertyChanged are the generated data binding property ids.
class FormState(private val isDayFirst: Boolean) : BaseObservable() {

    /**
     * Reading this in isDobEditable, isInfoEditable or getWeightUnit before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    @get:Bindable
    var state: UserProfileEntity? = null
        set(value) {
            field = value
            notifyPropertyChanged(353)
        }

    @get:Bindable
    var options: Map<String, String> = emptyMap()

    @get:Bindable
    var canEdit: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(228)
        }

    @get:Bindable
    var isDirty: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(92)
        }

    /**
     * Unlike the other flags, this one also writes into state, as hideMetrics.
     */
    @get:Bindable
    var isVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(143)
            state = state?.copy(hideMetrics = value)
        }

    @get:Bindable
    var isExpanded = false
        set(value) {
            field = value
            notifyPropertyChanged(223)
        }

    @get:Bindable
    var isMetric = false
        set(value) {
            field = value
            notifyPropertyChanged(356)
        }

    @get:Bindable
    var isLocked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(264)
        }

    @get:Bindable
    var firstName = ""
        set(value) {
            field = value
            notifyPropertyChanged(104)
            state = state?.copy(firstName = value)
        }

    @get:Bindable
    var lastName = ""
        set(value) {
            field = value
            notifyPropertyChanged(221)
            state = state?.copy(lastName = value)
        }

    @get:Bindable
    var screenName = ""
        set(value) {
            field = value
            notifyPropertyChanged(277)
            state = state?.copy(screenName = value.nullIfBlank())
        }

    @get:Bindable
    var email: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(80)
            // A null email is stored in state as an empty string.
            state = state?.copy(email = value.orEmpty())
        }

    @get:Bindable
    var dateOfBirth: LocalDate? = null
        set(value) {
            field = value
            notifyPropertyChanged(25)
            state = state?.copy(birthDate = value)
        }

    @get:Bindable
    var city = ""
        set(value) {
            field = value
            notifyPropertyChanged(369)
            state = state?.copy(zip = value.nullIfBlank())
        }

    @get:Bindable
    var height: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(366)
            state = state?.copy(weight = StringUtils.parseNumber(value))
        }

    private var originalInfo: UserProfileEntity? = null

    /**
     * Baseline and working copy start as the same object, so isChanged stays false until a setter
     * replaces state.
     */
    fun setOriginalState(info: UserProfileEntity?) {
        originalInfo = info
        state = info
    }

    fun isDobEditable() = !isLocked && context.resources.getBoolean(R.bool.is_personal_dob_editable)

    fun isInfoEditable() = !isLocked && context.resources.getBoolean(R.bool.is_personal_info_editable)

    fun hasValidName(): Boolean {
        val rule: ValidationRule = NameRule()
        return rule.isValid(firstName) && rule.isValid(lastName)
    }

    /**
     * Compares using UserProfileEntity's equals; after setOriginalState(null), both sides are null
     * and the form counts as unchanged.
     */
    fun isChanged() = originalInfo != state

    fun hasUnsavedChanges(): Boolean {
        return hasValidName() && isChanged()
    }

    fun getDobFormatted(): String {
        // A null date gives an empty string; isDayFirst decides whether the day or the month comes
        // first.
        return dateOfBirth?.toString(if (isDayFirst) "dd/MM/YYYY" else "MM/dd/YYYY").orEmpty()
    }

    fun getSelectedOption(): String {
        // Reverses the country setter: returns the first options key whose value equals state's
        // shoeSize, or an empty string if nothing matches or state is null.
        return options.entries.firstOrNull { it.value == state?.shoeSize }?.key.orEmpty()
    }

    fun getWeightUnit(): String {
        return context.getString(if (isMetric) R.string.weight_unit_metric else R.string.weight_unit_imperial)
    }

    fun isReadOnly(): Boolean {
        // True only when editing is off and nothing is dirty; if either condition fails, the form
        // stays editable.
        return !canEdit && !isDirty
    }

    @get:Bindable
    var country = ""
        set(value) {
            field = value
            notifyPropertyChanged(282)
            // value is used as a key into options. For example, with options mapping "A" to "x",
            // country "A" stores "x" as shoeSize, and country "B" stores "".
            state = state?.copy(shoeSize = options[value].orEmpty())
        }


    @get:Bindable
    var genderSelection: ProfileError = ProfileError(null,"")
        set(value) {
            field = value
            notifyPropertyChanged(111)
            // Only the gender goes into state; the label stays in this object and is shown through
            // toString.
            state = state?.copy(gender = value.gender)
        }
}
