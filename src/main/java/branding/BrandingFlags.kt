package branding

import app.brand.Brand

/**
 * Whether a studio that is still coming soon shows the schedule tabs: it has no classes yet, so no
 * brand does.
 */
fun Brand.showsScheduleForComingSoon(): Boolean = false
