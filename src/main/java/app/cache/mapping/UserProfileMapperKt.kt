/*
 * Copies a stored UserProfileEntity into a UserProfileDto, field by field, under the DTO's names.
 */
package app.cache.mapping

import com.cyvator.core.cache.UserProfileDto

/**
 * Some fields are renamed along the way: address becomes address1 and zip becomes zipCode.
 * phoneMain, phoneHome and phoneWork fill mobile, home and office, and height fills heightCm.
 * hideMetricsFlag takes its value from isBookedOffWaitlistNotificationEnabled.
 */
fun UserProfileEntity.toUserProfileDto() = UserProfileDto(
    email = email,
    firstName = firstName,
    lastName = lastName,
    address1 = address,
    address2 = address2,
    city = city,
    state = state,
    zipCode = zip,
    phoneNumberMobile = phoneMain,
    phoneNumberHome = phoneHome,
    phoneNumberOffice = phoneWork,
    countryCode = countryCode,
    timeZoneSetting = timezone,
    weight = weight,
    heightCm = height,
    birthdate = birthDate,
    gender = gender,
    emergencyName = emergencyName,
    emergencyPhone = emergencyPhone,
    needShoes = needShoes,
    shoeSize = shoeSize,
    screenName = screenName,
    hideMetrics = hideMetrics,
    hideMetricsFlag = isBookedOffWaitlistNotificationEnabled,
    healthcheckWaiverDate = healthCheckWaiverAcceptDate,
    healthCheckWaiverError = healthCheckWaiverError,
    barcode = barcode,
    barcodeUrl = barcodeUrl,
    // The member's number is the one their barcode carries.
    memberId = barcode
)
