/*
 * Module stats screen state, which starts as loading with no data and no error.
 */
package app.profile.ui

import stats.ModuleStats

data class DataViewState(
    val data: ModuleStats? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = true
)
