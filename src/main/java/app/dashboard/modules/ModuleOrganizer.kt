package app.dashboard.modules

import app.booking3.ScreenModule
import com.cyvator.core.mvp.LoadState

class ModuleOrganizer {
    /**
     * Modules sort by ascending moduleId.
     */
    private object ModuleOrderComparator: Comparator<ScreenModule> {
        override fun compare(left: ScreenModule, right: ScreenModule): Int = compareValues(left.id, right.id)
    }

    fun filterNonEmpty(modules: Map<Int, ScreenModule>): List<ScreenModule> {
        return modules
                .values.toList().filter { it.state != LoadState.EMPTY }
    }

    fun sortModules(modules: List<ScreenModule>): List<ScreenModule> {
        return mutableListOf<ScreenModule>().apply {
            modules.sortedWith(ModuleOrderComparator).forEach {
                if (it is ScreenModule.OffersModule) {
                    // Offers without active credits go right after the first module
                    if (!it.hasActiveCredits) {
                        // Index 1 is clamped to the current size, so offers that sort first
                        // are added at index 0.
                        add(minOf(1, size), it)
                    } else if (!it.hasUnlimitedMembership) {
                        add(it)
                    }
                } else {
                    add(it)
                }
            }
        }
    }
}
