package com.cyvator.core.studio

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.ClassCategorySummary as ClassCategory
import com.cyvator.api.entities.response.InstructorsItem as Instructor
import com.cyvator.core.FavoriteState
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import studio.StudioDestination

interface StudioDetailContract {

    /**
     * The base view model starts from ViewState(isLoading = true), so the screen shows loading
     * before the first FetchStudioDetails result arrives.
     */
    abstract class ViewModel(
        schedulersProvider: SchedulersProvider //TODO: if not able to inject from abstract class, then .. inject in concrete and pass to here
    ) :
        BaseViewModel<ViewState, StudioDestination>(ViewState(isLoading = true), schedulersProvider) {

        protected fun setState(reducer: ViewState.() -> ViewState) = setState(state.reducer())
    }

    // For business errors use intent!
    data class ViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val data: StudioData = StudioData(),
        val isLoggedIn: Boolean = false,
        val isNewUser: Boolean = false,
        val isGuestMode: Boolean = false,
        val userHasMemberships: Boolean = false,
        val showPhoneNumberInHeader: Boolean = false,
        val isRegistered: Boolean = false,
        //region New models
        val isStudioRegistrationEnabled: Boolean = true,
        val areClassesShown: Boolean = true,
        //endregion
    ) {

        /**
         * studio is null until details load. classCategories stays null, distinct from an empty
         * list, until categories are set.
         */
        data class StudioData(
            val studio: Studio? = null,
            val instructors: List<Instructor> = listOf(),
            val classCategories: List<ClassCategory>? = null,
            val favoriteState: FavoriteState = FavoriteState(),
            val isRegistered: Boolean = false
        )
    }

    sealed class StudioDetailIntent {
        /**
         * studioId is required. isLoginFlow and isRegistered default to false, so a plain fetch is
         * treated as outside the login flow and unregistered.
         */
        data class FetchStudioDetails(
            val studioId: String,
            val isLoginFlow: Boolean = false, // TODO: Why do we need this param here? It is not a state of the View.
            val isRegistered: Boolean = false // TODO: Why do we need this param here? It is not a state of the View.
        ) : StudioDetailIntent()

        data class InstructorDetailNavigation(val instructorId: String) : StudioDetailIntent()

        data class PresaleBannerCtaClick(val studio: StudioDto): StudioDetailIntent()

        /**
         * NavigateBack and Dismiss carry no data, so each is a single shared object rather than a
         * data class.
         */
        object NavigateBack : StudioDetailIntent()

        object Dismiss : StudioDetailIntent()
    }


}
