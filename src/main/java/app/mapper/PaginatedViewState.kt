/*
 * List state for paged loading. Each method returns an updated copy instead of changing this
 * instance.
 */
package app.mapper

import api.model.Pagination
import extensions.replaceWhere

data class PaginatedViewState<T>(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    var content: List<T>? = null,
    var page: PageData = PageData()
) {
    /**
     * Clears loading and error state on the whole screen, rebuilds PageData from the server's
     * Pagination and appends the new items. With no content yet, the page becomes the whole list.
     */
    fun appendPage(newContent: List<T>, page: Pagination): PaginatedViewState<T> =
        copy(
            isLoading = false,
            errorMessage = null,
            content = this.content?.plus(newContent) ?: newContent,
            page = PageData(page.current, page.hasMorePages, false, null)
        )

    fun removeItem(item: T, predicate: (T) -> Boolean): PaginatedViewState<T> =
        copy(content = content?.replaceWhere(item, predicate))

    /**
     * Before any page has loaded (current 0), the flag and error apply to the whole screen. After
     * that they go on PageData; for example, current 2 sets isLoadingNext, which blocks
     * canLoadMore.
     */
    fun withError(isLoading: Boolean, errorMessage: String?): PaginatedViewState<T> =
        if (page.current == 0) {
            copy(isLoading = isLoading, errorMessage = errorMessage)
        } else {
            copy(page = page.copy(isLoadingNext = isLoading, errorMessage = errorMessage))
        }
}
