package com.cyvator.core.cache

import com.cyvator.api.entities.Gender
import org.joda.time.LocalDate
import java.io.Serializable

/**
 * The signed-in user's profile as the screens use it, built from the cached profile.
 */
data class UserProfileDto(
    val email: String,
    val firstName: String,
    val lastName: String,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val phoneNumberMobile: String?,
    val phoneNumberHome: String?,
    val phoneNumberOffice: String?,
    val countryCode: String?,
    val timeZoneSetting: String?,
    val weight: Int?,
    val heightCm: Int?,
    val birthdate: LocalDate?,
    val gender: Gender?,
    val emergencyName: String?,
    val emergencyPhone: String?,
    val needShoes: Boolean?,
    val shoeSize: String?,
    val screenName: String?,
    val hideMetrics: Boolean,
    val hideMetricsFlag: Boolean,
    val healthcheckWaiverDate: String?,
    val healthCheckWaiverError: Boolean?,
    val barcode: String?,
    val barcodeUrl: String?,
    val memberId: String? = null,
) : Serializable
