/*
 * Copies the seven bank fields by name and unchanged. The card fields of the shared request type
 * are not passed.
 */
package billing

import com.cyvator.api.entities.request.UpdateBillingDetailsRequestData
import com.cyvator.core.billing.update.UpdateBankingDetailsDto

/**
 * Turns the banking form's values into the payment source request.
 */
object BankingDetailsMapper {
    /**
     * No validation or trimming happens here, so blank values pass through as given.
     */
    fun toRequestData(dto: UpdateBankingDetailsDto): UpdateBillingDetailsRequestData =
        UpdateBillingDetailsRequestData(
            firstName = dto.firstName,
            lastName = dto.lastName,
            routingNumber = dto.routingNumber,
            accountNumber = dto.accountNumber,
            accountType = dto.accountType,
            countryCode = dto.countryCode,
            isDefault = dto.isDefault
        )
}
