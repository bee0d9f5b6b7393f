package app.common

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class PhoneNumberFormatter {
  private val phoneNumberUtil = PhoneNumberUtil.getInstance()

  /**
   * Formats a phone number into an international format.
   *
   * @param phone The phone number string to format.
   * @param locale The locale to use for parsing the phone number, default is the system's default locale.
   * @return The formatted phone number in international format, or the original phone number if formatting fails.
   */
  fun formatInternational(phone: String, locale: Locale = Locale.getDefault()) = try {
    // The locale's country is the default region, used only when the number has no leading plus
    // and country code.
    phoneNumberUtil.parse(phone, locale.country).let { phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }
  } catch (e: Exception) {
    // Any parse or format failure returns the input unchanged, so callers always get a displayable
    // string.
    e.printStackTrace()
    phone
  }


  /**
   * Formats a phone number into a national format.
   *
   * @param phoneNumber The phone number string to format.
   * @param locale The locale to use for parsing the phone number, default is the system's default locale.
   * @return The formatted phone number in a national format, or the original phone number if formatting fails.
   */
  fun formatNational(phoneNumber: String, locale: Locale = Locale.getDefault()) = try {
    // Same fallback as formatInternational: the raw input is returned on any failure.
    phoneNumberUtil.parse(phoneNumber, locale.country).let { phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.NATIONAL) }
  } catch (e: Exception) {
    e.printStackTrace()
    phoneNumber
  }
}
