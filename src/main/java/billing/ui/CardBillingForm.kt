/*
 * Holds the state of a card billing form for data binding and turns it into a billing-update
 * request. Any text change in the four validated fields, and any country change, reruns
 * validateInputs, which recomputes isFormValid; every setter then notifies binding observers.
 * buildRequest reads the current field text and country, splits the expiry text into month and
 * year, and maps the country to a localized code label.
 */
package billing.ui

import android.content.Context
import androidx.databinding.BaseObservable
import app.image.CardNumberValidator
import app.image.ExpiryDateValidator
import app.image.RequiredValidator
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.response.CountryCode
import com.cyvator.core.ValidatedTextField
import com.cyvator.core.billing.update.UpdateBillingDetailsDto

class CardBillingForm(private val context: Context) : BaseObservable() {

    var cardName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(344)
        }

    var addressLine: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(334)
        }

    /**
     * Changing the country revalidates before notifying, because validity needs a non-null
     * country; setting it back to null makes the form invalid.
     */
    var country: CountryCode? = null
        set(value) {
            field = value
            validateInputs()
            notifyPropertyChanged(63)
        }

    var saveCard: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(180)
        }

    var isDefaultCard: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    /**
     * Written by validateInputs after each text or country change, and the setter notifies
     * observers even when the value did not change.
     */
    var isFormValid: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(39)
        }

    /**
     * Every field passes validateInputs as its text-change hook, so isFormValid follows what is
     * typed, and each field gets its own validator and length cap.
     */
    val cardNumberField = ValidatedTextField(
        titleRes = R.string.card_number_title,
        hintRes = R.string.card_number_hint,
        validator = CardNumberValidator(),
        maxLength = 23,
        onTextChanged = ::validateInputs,
        resources = context.resources
    )

    val expiryField = ValidatedTextField(
        titleRes = R.string.card_expiry_title,
        hintRes = R.string.card_expiry_hint,
        validator = ExpiryDateValidator(),
        maxLength = 5,
        onTextChanged = ::validateInputs,
        resources = context.resources
    )

    val ccvField = ValidatedTextField(
        titleRes = R.string.card_ccv_title,
        hintRes = R.string.card_ccv_hint,
        validator = RequiredValidator(),
        maxLength = 4,
        onTextChanged = ::validateInputs,
        resources = context.resources
    )

    val zipField = ValidatedTextField(
        titleRes = R.string.zip_code_title,
        hintRes = R.string.zip_code_hint,
        validator = RequiredValidator(),
        maxLength = 8,
        onTextChanged = ::validateInputs,
        resources = context.resources
    )


    /**
     * Gives the localized code string sent in the request; a null country, or any code not listed
     * here, gives an empty string.
     */
    private fun getCountryCodeLabel(): String {
        return when(country) {
            CountryCode.USA -> context.getString(R.string.country_code_usa)
            CountryCode.MEXICO -> context.getString(R.string.country_code_mexico)
            CountryCode.CANADA -> context.getString(R.string.country_code_canada)
            CountryCode.UNITED_KINGDOM -> context.getString(R.string.country_code_uk)
            CountryCode.AUSTRALIA -> context.getString(R.string.country_code_australia)
            CountryCode.NEW_ZEALAND -> context.getString(R.string.country_code_new_zealand) 
            else -> ""
        }
    }

    /**
     * Display name for the selected country, using the same cases and empty-string fallback as the
     * code label.
     */
    fun getCountryName(): String {
        return when(country) {
            CountryCode.USA -> context.getString(R.string.country_usa)
            CountryCode.MEXICO -> context.getString(R.string.country_mexico)
            CountryCode.CANADA -> context.getString(R.string.country_canada)
            CountryCode.UNITED_KINGDOM -> context.getString(R.string.country_uk)
            CountryCode.AUSTRALIA -> context.getString(R.string.country_australia)
            CountryCode.NEW_ZEALAND -> context.getString(R.string.country_new_zealand)
            else -> ""
        }
    }

    /**
     * Uses the field text as it stands and does not check isFormValid, so it builds a request from
     * invalid input too.
     */
    fun buildRequest(): UpdateBillingDetailsDto {
        // Expiry is typed as month/year: the month is zero-padded, the year gets a "20" prefix
        return UpdateBillingDetailsDto(
            isDefault = isDefaultCard,
            cardNumber = cardNumberField.text,
            securityCode = ccvField.text,
            expiryMonth = expiryField.text.split("/").getOrNull(0).orEmpty().let {
                // For expiry text "3/27" the parts are "3" and "27", giving month "03" and year
                // "2027"; empty text gives an empty month and year, and text without a slash
                // becomes the month with an empty year.
                if (it.length == 1) "0$it" else it
            },
            expiryYear = expiryField.text.split("/").getOrNull(1)?.let { "20$it" }.orEmpty(),
            postalCode = zipField.text,
            countryCode = getCountryCodeLabel()
        )
    }


    /**
     * Needs the card number, CCV, zip and expiry validators to pass and a country to be chosen;
     * the && chain stops at the first failing check.
     */
    private fun validateInputs() {
        isFormValid = 
            cardNumberField.isValid() && 
            ccvField.isValid() && 
            zipField.isValid() && country != null &&
            expiryField.isValid()
    }
}
