/*
 * Backs the phone login screen with data-binding properties for one LoginStep fixed at
 * construction. LOOKUP shows the phone field and lookup texts, and VERIFY shows the code field and
 * verify texts. Both fields report validation changes to validateInputs, which sets isValid and
 * notifies the bound views.
 */
package phone

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.image.ConfirmationCodeValidator
import app.image.PhoneValidator
import com.myperformanceiq.yogasix.BR
import com.myperformanceiq.yogasix.R
import com.cyvator.core.ValidatedTextField
import login.state.LoginStep

class PhoneViewModel2(
    private val context: Context,
    private val state: LoginStep
) : BaseObservable() {

    // Field definitions
    private val phoneField = ValidatedTextField(
        titleRes = R.string.phone_number_title,
        hintRes = R.string.phone_number_hint,
        validator = PhoneValidator(),
        inputType = 2,
        validationChange = ::validateInputs
    )

    private val codeField = ValidatedTextField(
        titleRes = R.string.code_title,
        hintRes = R.string.code_hint,
        validator = ConfirmationCodeValidator(),
        inputType = 2,
        validationChange = ::validateInputs
    )

    // Observable: title
    @get:Bindable
    val title: String
        get() = when (state) {
            // The when lists both LoginStep values with no else, so a new step would need a branch
            // here and in the getters below.
            LoginStep.LOOKUP -> context.getString(R.string.welcome_to_brand)
            LoginStep.VERIFY -> context.getString(R.string.phone_verify_title)
        }

    @get:Bindable
    val subtitle: String
        get() = when (state) {
            LoginStep.LOOKUP -> context.getString(R.string.phone_lookup_subtitle)
            LoginStep.VERIFY -> context.getString(R.string.phone_verify_subtitle)
        }

    // Observable: validity of input
    @get:Bindable
    var isValid: Boolean = false
        set(value) {
            field = value
            // Data binding names the isValid property valid in BR. The notification goes out on
            // every assignment, even when the value is unchanged.
            notifyPropertyChanged(BR.valid)
        }

    // Observable: input field (phone or code)
    @get:Bindable
    val inputField: ValidatedTextField
        get() = when (state) {
            LoginStep.LOOKUP -> phoneField
            LoginStep.VERIFY -> codeField
        }

    // Observable: second button label
    @get:Bindable
    val secondButtonTitle: String = context.getString(R.string.phone_second_button_title)

    // Observable: flags
    @get:Bindable
    val isVerifyMode: Boolean
        get() = when (state) {
            LoginStep.LOOKUP -> false
            LoginStep.VERIFY -> true
        }

    // Validation update
    private fun validateInputs() {
        // True when at least one of the two fields is valid, recomputed whenever either one
        // reports a change.
        isValid = phoneField.isValid() || codeField.isValid()
    }
}
