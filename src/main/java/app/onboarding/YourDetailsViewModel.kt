/*
 * Holds sign-up form state for data binding. Five validated text fields each call validateInputs
 * when they change. validateInputs recomputes formValid and passwordOptional, whose setters notify
 * binding through fixed property ids. The constructor prefills the phone field, and
 * toRegistrationForm copies the current field texts into a RegistrationFormDto.
 */
package app.onboarding

import android.telephony.PhoneNumberUtils
import android.text.InputType
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.image.ErrorMessage
import app.image.PasswordValidator
import app.image.PhoneValidator
import app.image.RequiredValidator
import com.myperformanceiq.yogasix.R
import com.cyvator.core.ValidatedTextField
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import java.util.Locale

class YourDetailsViewModel(userPhone: String, studio: StudioDto?) : BaseObservable() {

    /**
     * Supplies studioName and gates formValid: while it is null the form is never valid.
     */
    private var studio: StudioDto? = studio

    @Bindable
    var formValid = false
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(39)
        }


    /* BEGIN Form fields */
    val firstNameState = ValidatedTextField(
        title = R.string.first_name_title,
        hint = R.string.first_name_hint,
        validator = RequiredValidator(),
        onChanged = ::validateInputs
    )

    val lastNameState = ValidatedTextField(
        title = R.string.last_name_title,
        hint = R.string.last_name_hint,
        validator = RequiredValidator(),
        onChanged = ::validateInputs
    )

    val emailState = ValidatedTextField(
        title = R.string.your_details_email_title,
        hint = R.string.email_hint,
        validator = RequiredValidator(),
        onChanged = ::validateInputs
    )

    val phoneState = ValidatedTextField(
        title = R.string.your_details_phone_number_title,
        hint = R.string.your_details_phone_number_hint,
        validator = PhoneValidator(),
        inputType = InputType.TYPE_CLASS_NUMBER,
        onChanged = ::validateInputs
    )


    val passwordState = ValidatedTextField(
        title = R.string.your_details_password_title,
        hint = R.string.your_details_password_hint,
        validator = PasswordValidator(ErrorMessage.ResMessage(R.string.valid_password_hint)),
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
        onChanged = ::validateInputs
    )

    @Bindable
    var passwordOptional = true
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(256)
        }

    /* END Form fields */

    init {
        // The raw number is set first, so an empty phone leaves the field empty and editable.
        phoneState.text = userPhone

        if (userPhone.isNotEmpty()) {
            // A supplied number is shown formatted for the device's country and then locked, so
            // the user cannot edit a phone passed in from the previous step.
            val formattedPhone = PhoneNumberUtils.formatNumber(userPhone, Locale.getDefault().country)
            phoneState.text = formattedPhone
            phoneState.enabled = false
        }
    }

    /**
     * These getters read the field texts live each time they are accessed, so they never hold a
     * stale copy.
     */
    val email: String
        @Bindable get() = emailState.text

    val firstName: String
        @Bindable get() = firstNameState.text


    val lastName: String
        @Bindable get() = lastNameState.text

    val password: String
        @Bindable get() = passwordState.text

    val phone: String
        @Bindable get() = phoneState.text

    val studioName: String?
        @Bindable get() = studio?.name

    /**
     * Runs on every field change. formValid needs all five validators to pass and a studio to be
     * set. For example, every field valid but studio null gives false.
     */
    private fun validateInputs() {
        formValid =
            firstNameState.isValid() &&
                    lastNameState.isValid() &&
                    emailState.isValid() &&
                    phoneState.isValid() &&
                    passwordState.isValid() &&
                    studio != null

        // An empty password gives true whatever the validator says. A non-empty password gives
        // true only when it passes PasswordValidator.
        passwordOptional = password.isEmpty() || passwordState.isValid()
    }

    /**
     * Does not check formValid. The phone is the displayed text, which may be formatted, and
     * referralSource is always null here.
     */
    fun toRegistrationForm(): RegistrationFormDto {
        return RegistrationFormDto(
            email = email,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            password = password,
            referralSource = null
        )
    }


}
