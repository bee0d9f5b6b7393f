package screen

/** Marks a screen of the referral sign-up flow. */
interface ScreenComponent
