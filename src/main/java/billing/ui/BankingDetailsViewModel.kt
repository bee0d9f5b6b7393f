/*
 * Keeps the state of a bank account form for data binding: each property setter stores its value
 * and notifies its binding id. Changes to account type, country or any of the five validated text
 * fields re-run validateInputs, which recomputes isSubmittable. Enum choices are turned into
 * strings through the context's resources, both as display names and as the codes sent out.
 * buildBankingDetails gathers the entered text and codes into an UpdateBankingDetailsDto.
 */
package billing.ui

import android.content.Context
import androidx.databinding.BaseObservable
import app.image.AccountNumberValidator
import app.image.RequiredValidator
import app.image.RoutingNumberValidator
import android.text.InputType
import com.cyvator.core.billing.update.UpdateBankingDetailsDto
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.response.AccountType
import com.cyvator.api.entities.response.CountryCode
import com.cyvator.core.ValidatedTextField
import com.cyvator.core.billing.detail.entities.BillingDetails

class BankingDetailsViewModel(
    private val context: Context,
) : BaseObservable() {
    // the numbers passed to notifyPropertyChanged are data binding property ids
    var bankName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(334)
        }
    var branchName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(344)
        }
    var accountType: AccountType? = null
        set(value) {
            field = value
            // Validation runs after the field is stored so it sees the new value; it notifies
            // isSubmittable's id before this property's own id.
            validateInputs()
            notifyPropertyChanged(3)
        }
    var countryCode: CountryCode? = null
        set(value) {
            field = value
            validateInputs()
            notifyPropertyChanged(63)
        }
    /**
     * Sent in the DTO but not part of the validateInputs conditions.
     */
    var isTermsAccepted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }
    var isSubmittable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(39)
        }
    var billingDetails: BillingDetails? = null

    /**
     * Each field's validationCallback re-runs validateInputs, so isSubmittable follows edits to
     * any of the five text fields.
     */
    val firstNameField =
        ValidatedTextField(
            minLength = R.string.first_name_title, // the field's title (SearchFieldBinding shows it)
            inputType = InputType.TYPE_CLASS_TEXT,
            validationRule = RequiredValidator(),
            validationCallback = {
                validateInputs()
            },
            resources = context.resources,
        )
    val lastNameField =
        ValidatedTextField(
            minLength = R.string.last_name_title, // the field's title (SearchFieldBinding shows it)
            inputType = InputType.TYPE_CLASS_TEXT,
            validationRule = RequiredValidator(),
            validationCallback = {
                validateInputs()
            },
            resources = context.resources,
        )
    val routingField =
        ValidatedTextField(
            minLength = R.string.banking_routing_title, // the field's title (SearchFieldBinding shows it)
            inputType = InputType.TYPE_CLASS_NUMBER,
            validationRule = RoutingNumberValidator(),
            validationCallback = {
                validateInputs()
            },
            resources = context.resources,
        )
    val accountField =
        ValidatedTextField(
            minLength = R.string.banking_account_title, // the field's title (SearchFieldBinding shows it)
            inputType = InputType.TYPE_CLASS_NUMBER,
            validationRule = AccountNumberValidator(),
            validationCallback = {
                validateInputs()
            },
            resources = context.resources,
        )
    /**
     * Used only for checking: validateInputs requires its text to equal accountField's text, and
     * buildBankingDetails does not send it.
     */
    val confirmField =
        ValidatedTextField(
            minLength = R.string.banking_confirm_title, // the field's title (SearchFieldBinding shows it)
            inputType = InputType.TYPE_CLASS_TEXT,
            validationRule = RequiredValidator(),
            validationCallback = {
                validateInputs()
            },
            resources = context.resources,
        )

    /**
     * The code string put in the DTO; a null accountType or any value not listed falls to else and
     * yields an empty string.
     */
    private val accountTypeCode: String
        get() =
            when (accountType) {
                AccountType.PERSONAL_CHEKING ->
                    context.getString(R.string.banking_account_type_checking_code)
                AccountType.PERSONAL_SAVING ->
                    context.getString(R.string.banking_account_type_saving_code)
                AccountType.BUSINESS_CHECKING ->
                    context.getString(R.string.banking_account_type_checking_business_code)
                else ->
                    ""
            }

    /**
     * Display label with the same mapping and empty-string fallback as accountTypeCode, but taken
     * from the non-code resources.
     */
    val accountTypeName: String
        get() =
            when (accountType) {
                AccountType.PERSONAL_CHEKING ->
                    context.getString(R.string.banking_account_type_checking)
                AccountType.PERSONAL_SAVING ->
                    context.getString(R.string.banking_account_type_saving)
                AccountType.BUSINESS_CHECKING ->
                    context.getString(R.string.banking_account_type_checking_business)
                else ->
                    ""
            }

    /**
     * The country code string put in the DTO; a null or unlisted countryCode yields an empty
     * string.
     */
    private val countryCodeLabel: String
        get() =
            when (countryCode) {
                CountryCode.USA ->
                    context.getString(R.string.country_code_usa)
                CountryCode.MEXICO ->
                    context.getString(R.string.country_code_mexico)
                CountryCode.CANADA ->
                    context.getString(R.string.country_code_canada)
                CountryCode.UNITED_KINGDOM ->
                    context.getString(R.string.country_code_uk)
                CountryCode.AUSTRALIA ->
                    context.getString(R.string.country_code_australia)
                CountryCode.NEW_ZEALAND ->
                    context.getString(R.string.country_code_new_zealand)
                else ->
                    ""
            }

    /**
     * Display label for the chosen country, empty when countryCode is null or unlisted.
     */
    val countryName: String
        get() =
            when (countryCode) {
                CountryCode.USA ->
                    context.getString(R.string.country_usa)
                CountryCode.MEXICO ->
                    context.getString(R.string.country_mexico)
                CountryCode.CANADA ->
                    context.getString(R.string.country_canada)
                CountryCode.UNITED_KINGDOM ->
                    context.getString(R.string.country_uk)
                CountryCode.AUSTRALIA ->
                    context.getString(R.string.country_australia)
                CountryCode.NEW_ZEALAND ->
                    context.getString(R.string.country_new_zealand)
                else ->
                    ""
            }

    /**
     * Arguments are positional: terms flag, first name, last name, routing, account, account type
     * code, country code. It does not check isSubmittable itself, and bankName and branchName are
     * not included.
     */
    fun buildBankingDetails(): UpdateBankingDetailsDto {
        return UpdateBankingDetailsDto(
            isTermsAccepted,
            firstNameField.text,
            lastNameField.text,
            routingField.text,
            accountField.text,
            accountTypeCode,
            countryCodeLabel,
        )
    }

    /**
     * Every condition must hold; even if every validator passes, account text 12345 against
     * confirm text 12346 leaves isSubmittable false. Assigning isSubmittable notifies its id on
     * every call, even when the value does not change.
     */
    private fun validateInputs() {
        isSubmittable = accountType != null && countryCode != null &&
            firstNameField.isValid() && lastNameField.isValid() &&
            routingField.isValid() && accountField.isValid() && confirmField.isValid() &&
            accountField.text == confirmField.text
    }
}
