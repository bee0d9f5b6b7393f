/*
 * Describes the four steps of the email flow. For each step it supplies the title, subtitle,
 * second and third texts, resend text, and the kind of input to collect. Screens read these
 * getters off the current step: REGISTER, FORGOT and LOOKUP collect an email, while VERIFY
 * collects a code.
 */
package app.model

import com.myperformanceiq.yogasix.R
import input.InputIdentifier

/**
 * To manage email steps
 */
enum class EmailFlowStep {
    REGISTER,
    FORGOT,
    LOOKUP,
    VERIFY;

    companion object

    /**
     * Every getter except resendText is an exhaustive when, so adding a step will not compile
     * until each of them has a branch.
     */
    val titleRes: Int
        get() = when (this) {
            REGISTER -> R.string.xpass_email_register_title
            FORGOT -> R.string.xpass_email_forgot_title
            LOOKUP -> R.string.xpass_email_lookup_title
            VERIFY -> R.string.xpass_email_verify_title
        }

    val subtitleRes: Int
        get() = when (this) {
            REGISTER -> R.string.xpass_email_register_subtitle
            FORGOT -> R.string.xpass_email_forgot_subtitle
            LOOKUP -> R.string.xpass_email_lookup_subtitle
            VERIFY -> R.string.xpass_email_verify_subtitle
        }

    val secondText: Int
        get() = when (this) {
            REGISTER -> R.string.xpass_email_register_second
            FORGOT -> R.string.xpass_email_forgot_second
            LOOKUP -> R.string.xpass_email_lookup_second
            VERIFY -> R.string.xpass_email_verify_second
        }

    val thirdText: Int
        get() = when (this) {
            REGISTER -> R.string.xpass_email_register_third
            FORGOT -> R.string.xpass_email_forgot_third
            LOOKUP -> R.string.xpass_email_lookup_third
            VERIFY -> R.string.xpass_email_verify_third
        }

    /**
     * Only VERIFY offers resend text. The other steps get a blank-content string resource rather
     * than no id.
     */
    val resendText: Int
        get() = when (this) {
            VERIFY -> R.string.xpass_email_verify_resend
            else -> R.string.xpass_content_blank
        }

    /**
     * Keep this in step with inputType. The three email steps pair true with EMAIL, and VERIFY
     * pairs false with CODE, so change both when adding a step.
     */
    val isEmailEntry: Boolean
        get() = when (this) {
            REGISTER -> true
            FORGOT -> true
            LOOKUP -> true
            VERIFY -> false
        }

    val inputType: InputIdentifier
        get() = when (this) {
            REGISTER -> InputIdentifier.EMAIL
            FORGOT -> InputIdentifier.EMAIL
            LOOKUP -> InputIdentifier.EMAIL
            VERIFY -> InputIdentifier.CODE
        }
}
