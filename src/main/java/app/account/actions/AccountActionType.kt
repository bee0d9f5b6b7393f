/*
 * Lists the sixteen identifiers that tag each account action; the enum holds no data or behavior.
 */
package app.account.actions

enum class AccountActionType {
    BUY_MEMBERSHIPS,
    FIND_STUDIO,
    RESTORE_VOD_SUB,
    MY_MEMBERSHIPS,
    PERFORMANCE_STATS,
    BILLING,
    PERSONAL_DETAILS,
    NOTIFICATIONS,
    LOGBOOK,
    SHARE,
    REWARDS,
    FAVORITES,
    REFERRAL,
    DISPLAY_XPASS,
    ACTIVATE_XPLUS_VOD_SUBSCRIPTION,
    CHALLENGES
}
