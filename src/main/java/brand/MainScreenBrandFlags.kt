package brand

import app.brand.Brand

/**
 * Which main-screen tabs a brand shows.
 */

/** The GO onboarding tab: no brand offers it. */
fun Brand.isGoOnboardingEnabled(): Boolean = false

/** The on-demand video tab: every brand has it. */
fun Brand.isVodEnabled(): Boolean = true

/** Whether the brand gets the special main-screen treatment: none does. */
fun Brand.isSpecialBrand(): Boolean = false

/** Whether the home screen shows the studio's full address: every brand does. */
fun Brand.isStandardBrand(): Boolean = true
