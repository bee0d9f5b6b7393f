/*
 * Holds the registration form's state for data binding and decides when the form may be submitted.
 * Five ValidatedTextField instances share one callback, validateInputs, which recomputes
 * canSubmit, passwordError and emailValid after each text change; assigning studio runs it too.
 * Bindable setters push changes to the layout through notifyPropertyChanged. toRegistrationForm
 * builds the DTO and prefers the email, phone and names passed to the constructor over the typed
 * text whenever those are non-empty.
 */
package app.onboarding2

import android.content.res.Resources
import android.text.InputType
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.image.EmailValidator
import app.image.ErrorMessage
import app.image.NameValidator
import app.image.PasswordValidator
import app.image.RangeValidator
import com.myperformanceiq.yogasix.R
import com.cyvator.core.ValidatedTextField
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto

class RegistrationViewModel(
    private val userEmail: String?,
    private val userPhone: String?,
    mobileReferrals: List<String>?,
    private val firstName: String?,
    private val lastName: String?,
    private val resources: Resources,
) : BaseObservable() {
    @Bindable
    var mobileOfferFlow: Boolean = false

    @Bindable
    var studio: StudioDto? = null
        set(value) {
            field = value
            notifyPropertyChanged(279)
            notifyPropertyChanged(77)
            // Validation runs again here because canSubmit also needs a non-null studio, and the
            // text callbacks would not notice a studio change.
            validateInputs()
        }

    @Bindable
    var referralMode: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(269)
        }

    /**
     * True only for a list with exactly one element. A null list compares null == 1, which is
     * false. The value is fixed at construction.
     */
    private val singleReferral: Boolean = mobileReferrals?.size == 1

    @Bindable
    var canSubmit: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(39)
        }

    @Bindable
    var emailValid: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(81)
        }

    val emailField = ValidatedTextField(
        titleRes = R.string.email_title,
        hintRes = R.string.email_hint,
        validator = EmailValidator(),
        onTextChanged = ::validateInputs,
        resources = resources,
    )

    val firstNameField = ValidatedTextField(
        titleRes = R.string.first_name_title,
        hintRes = R.string.first_name_hint,
        validator = NameValidator(),
        onTextChanged = ::validateInputs,
        resources = resources,
    )

    val lastNameField = ValidatedTextField(
        titleRes = R.string.last_name_title,
        hintRes = R.string.last_name_hint,
        validator = NameValidator(),
        onTextChanged = ::validateInputs,
        resources = resources,
    )

    /**
     * The validator gets a length range of 10 to 14, and the field's own maxLength of 14 matches
     * the upper bound, so input cannot go past it while typing.
     */
    val phoneField = ValidatedTextField(
        titleRes = R.string.phone_number_title,
        hintRes = R.string.phone_number_hint,
        validator = RangeValidator(
            minLength = 10,
            maxLength = 14,
            errorMessage = ErrorMessage.ResMessage(R.string.phone_input_error)
        ),
        maxLength = 14,
        capitalization = InputType.TYPE_CLASS_PHONE,
        onTextChanged = ::validateInputs,
        resources = resources,
    )

    /**
     * capitalization carries the input type flags here; TYPE_CLASS_TEXT combined with
     * TYPE_TEXT_VARIATION_PASSWORD gives masked text entry.
     */
    val passwordField = ValidatedTextField(
        titleRes = R.string.password_title,
        hintRes = R.string.password_hint,
        validator = PasswordValidator(ErrorMessage.ResMessage(R.string.valid_password_hint)),
        capitalization = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
        onTextChanged = ::validateInputs,
        resources = resources,
    )

    val password: String get() = passwordField.text

    @get:Bindable
    val studioName get() = studio?.name

    /**
     * VISIBLE only when studio has a non-null name and the referral list did not hold exactly one
     * entry. For example, a single referral keeps it GONE even after a studio is chosen.
     */
    @get:Bindable
    val studioNameVisibility get() = if (studio?.name != null && !singleReferral) View.VISIBLE else View.GONE


    @Bindable
    var passwordError: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(256)
        }

    /**
     * Runs on every text change in any field, so all flags are recomputed together; studio changes
     * call it as well.
     */
    private fun validateInputs() {
        // All five fields must validate and a studio must be chosen. isValid is checked on every
        // field, even where the getters below would use a value from the constructor instead.
        canSubmit =
            firstNameField.isValid() && lastNameField.isValid() && emailField.isValid() && phoneField.isValid() && passwordField.isValid() && studio != null
        // True when nothing has been typed or the password validates, and false only for a
        // non-empty password that fails; for example, an empty field gives true and a rejected
        // entry gives false.
        passwordError = password.isEmpty() || passwordField.isValid()
        emailValid = emailField.isValid()
    }

    /**
     * Uses the same getters as the layout, so constructor values win over typed text. password
     * always comes from its field, and studio is null if no studio has been chosen yet.
     */
    fun toRegistrationForm(): RegistrationFormDto =
        RegistrationFormDto(
            email = getUserEmail(),
            firstName = getFirstName(),
            lastName = getLastName(),
            phone = getUserPhone(),
            password = password,
            studio = studio,
            mobileOfferFlow = mobileOfferFlow
        )

    @Bindable
    fun getUserEmail(): String? = if (userEmail.isNullOrEmpty()) emailField.text else userEmail

    @Bindable
    fun getFirstName(): String? = if (firstName.isNullOrEmpty()) firstNameField.text else firstName

    @Bindable
    fun getLastName(): String? = if (lastName.isNullOrEmpty()) lastNameField.text else lastName

    @Bindable
    fun getUserPhone(): String? = if (userPhone.isNullOrEmpty()) phoneField.text else userPhone

}
