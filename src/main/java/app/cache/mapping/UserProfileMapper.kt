/*
 * Copies fields one to one between the cached entity and the API UserProfile, in both directions.
 * When convertUnits is true, saving multiplies height by 2.54 and weight by 0.453. Reading divides
 * height by 2.54 and multiplies weight by 2.205. The email is not part of UserProfile, so saving
 * takes it as a parameter.
 */
package app.cache.mapping

import app.numeric.NumericCasts
import com.cyvator.api.entities.UserProfile

/**
 * The entity's email and lastUpdate have no field in UserProfile and are dropped.
 */
fun UserProfileEntity.toUserProfile(convertUnits: Boolean): UserProfile =
    UserProfile(
        firstName = firstName,
        lastName = lastName,
        address = address,
        address2 = address2,
        city = city,
        state = state,
        zip = zip,
        phoneMain = phoneMain,
        phoneHome = phoneHome,
        phoneWork = phoneWork,
        countryCode = countryCode,
        timezone = timezone,
        weight = if (convertUnits) {
            // Weight goes through NumericCasts.doubleToInt rather than Math.round; for example, 80
            // stored becomes 176.4 before that cast.
            weight?.let { NumericCasts.doubleToInt(it * 2.205) }
        } else weight,
        height = if (convertUnits) {
            // Height is divided by 2.54 and rounded, as on save: 180 becomes about 70.87, sent as 71.
            height?.let { Math.round(it / 2.54).toInt() }
        } else height,
        birthDate = birthDate,
        gender = gender,
        emergencyName = emergencyName,
        emergencyPhone = emergencyPhone,
        needShoes = needShoes,
        shoeSize = shoeSize,
        screenName = screenName,
        hideMetrics = hideMetrics,
        isBookedOffWaitlistNotificationEnabled = isBookedOffWaitlistNotificationEnabled,
        healthCheckWaiverAcceptDate = healthCheckWaiverAcceptDate,
        healthCheckWaiverError = healthCheckWaiverError,
        barcode = barcode,
        barcodeUrl = barcodeUrl
    )

/**
 * lastUpdate is not passed, so each save stamps the current time.
 */
fun UserProfile.toUserProfileEntity(email: String, convertUnits: Boolean) =
    UserProfileEntity(
        email = email,
        firstName = firstName,
        lastName = lastName,
        address = address,
        address2 = address2,
        city = city,
        state = state,
        zip = zip,
        phoneMain = phoneMain,
        phoneHome = phoneHome,
        phoneWork = phoneWork,
        countryCode = countryCode,
        timezone = timezone,
        weight = if (convertUnits) {
            // This rounds to the nearest whole number: 176 times 0.453 is 79.728, which is stored
            // as 80.
            weight?.let { Math.round(it * 0.453).toInt() }
        } else weight,
        height = if (convertUnits) {
            // 71 times 2.54 is 180.34, stored as 180, so a height of 180 survives a save and a
            // read unchanged.
            height?.let { Math.round(it * 2.54).toInt() }
        } else height,
        birthDate = birthDate,
        gender = gender,
        emergencyName = emergencyName,
        emergencyPhone = emergencyPhone,
        needShoes = needShoes,
        shoeSize = shoeSize,
        screenName = screenName,
        hideMetrics = hideMetrics ?: false,
        isBookedOffWaitlistNotificationEnabled = isBookedOffWaitlistNotificationEnabled ?: false,
        healthCheckWaiverAcceptDate = healthCheckWaiverAcceptDate,
        healthCheckWaiverError = healthCheckWaiverError,
        barcode = barcode,
        barcodeUrl = barcodeUrl
    )
