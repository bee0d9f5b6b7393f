/*
 * Maps each of the four modes of the accounts screen to behaviour flags and string resource ids
 * for the lookup title, title, subtitle and primary button. Every getter uses an exhaustive when,
 * so a new constant will not compile until each getter gives it a value. Callers read these
 * properties instead of branching on the mode themselves.
 */
package app.accounts

import app.attrs.AppConfig
import com.myperformanceiq.yogasix.R

enum class AccountsMode {
    MATCH,
    CLAIM,
    SELECT,
    MANAGE;

    /**
     * Only CLAIM and SELECT let the user pick accounts; MATCH and MANAGE do not.
     */
    val isSelectable : Boolean
        get() {
            return when (this) {
                CLAIM, SELECT -> true
                MATCH, MANAGE -> false
            }
        }

    val isManage : Boolean
        get() {
            return when (this) {
                MANAGE -> true
                MATCH, CLAIM, SELECT -> false
            }
        }

    /**
     * MATCH, CLAIM and SELECT share one lookup title, and MANAGE has its own.
     */
    val lookupTitleRes : Int
        get() {
            return when (this) {
                MATCH, CLAIM, SELECT -> R.string.xpass_accounts_lookup_claim
                MANAGE -> R.string.xpass_accounts_lookup
            }
        }

    val primaryButtonRes : Int
        get() {
            return when (this) {
                // AppConfig.isEmailVerificationDisabled is read again on every access, so MATCH's
                // button text follows that flag's current value rather than a copy.
                MATCH ->
                    if (AppConfig.isEmailVerificationDisabled) 
                        R.string.xpass_accounts_match_primary_button_title_enabled
                    else R.string.xpass_accounts_match_primary_button_title_disabled
                CLAIM -> R.string.xpass_accounts_claim_primary_button_title
                SELECT -> R.string.xpass_accounts_select_primary_button_title
                MANAGE -> R.string.xpass_accounts_manage_primary_button_title
            }
        }

    val subtitleRes : Int
        get() {
            return when (this) {
                MATCH -> R.string.xpass_accounts_match_subtitle
                CLAIM -> R.string.xpass_accounts_claim_subtitle
                SELECT -> R.string.xpass_accounts_select_subtitle
                MANAGE -> R.string.xpass_accounts_manage_subtitle
            }
        }

    val titleRes : Int
        get() {
            return when (this) {
                MATCH -> R.string.xpass_accounts_match_title
                CLAIM -> R.string.xpass_accounts_claim_title
                SELECT -> R.string.xpass_accounts_select_title
                MANAGE -> R.string.xpass_accounts_manage_title
            }
        }
}
