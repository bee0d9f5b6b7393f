/*
 * Picks which home-screen providers apply to the current studio. getAvailableProviders picks an id
 * set from BrandGroups based on two checks: whether the current studio is coming soon, and whether
 * a studio is stored. It then returns the injected providers ordered by moduleId, keeping only
 * those whose id is in that set.
 */
package app.dashboard.modules

import app.booking3.BrandGroups
import app.booking3.HomePresenter
import app.services.AuthService
import app.services.ScheduleRepository

class ModuleProviderRegistry(
    private val authService: AuthService,
    private val brandService: ScheduleRepository,
    private val providers: Set<HomePresenter>
) {
    private object ProviderIdComparator: Comparator<HomePresenter> {
        override fun compare(left: HomePresenter, right: HomePresenter): Int = compareValues(left.moduleId, right.moduleId)
    }

    fun getAvailableProviders(): List<HomePresenter> {
        // A null current studio counts as not coming soon, so it takes the branch that looks up
        // ids by studio type.
        val ids = if (authService.getCurrentStudio()?.comingSoon == true) {
            authService.hasStoredStudio()
                .let { hasStudio ->
                    if (hasStudio) {
                        BrandGroups.getPilatesIds()
                    } else {
                        BrandGroups.getDefaultIds()
                    }
                }
        } else {
            authService.hasStoredStudio()
                .let { hasStudio ->
                    if (hasStudio) {
                        BrandGroups.getFallbackIds(brandService.getStudioType())
                    } else {
                        BrandGroups.getClassIds(brandService.getStudioType())
                    }
                }
        }
        return providers
            .sortedWith(ProviderIdComparator)
            .filter { it.moduleId in ids }

    }
}
