/*
 * Each constant binds one list kind to the string its empty row shows. FAVORITES and SCHEDULE use
 * empty_*_title strings; the others use xpass_empty_* strings.
 */
package app.welnorio.empty

import androidx.annotation.StringRes
import com.myperformanceiq.yogasix.R

/**
 * The single row an xpass list shows when it has nothing to show; the text says which list is
 * empty.
 */
enum class EmptyListItem(@StringRes val titleRes: Int) {
    STUDIOS(R.string.xpass_empty_studios),
    CLASSES(R.string.xpass_empty_classes),
    FAVORITES(R.string.empty_favorites_title),
    SERVICES(R.string.xpass_empty_services),
    SCHEDULE(R.string.empty_schedule_title),
    ACCOUNTS(R.string.xpass_empty_accounts)
}
