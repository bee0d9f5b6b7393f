/*
 * Paging progress: canLoadMore needs more pages, no load in flight and no recorded error.
 */
package app.mapper

data class PageData(
    val current: Int = 0,
    val hasMorePages: Boolean = false,
    val isLoadingNext: Boolean = false,
    val errorMessage: String? = null
) {
    val canLoadMore: Boolean
        get() = hasMorePages && isLoadingNext.not() && errorMessage == null
}
