/*
 * Loads the user's favorite instructors, class categories and studios from the repository in
 * parallel and keeps them in the view state. It also removes single favorites on request.
 * Construction stores the session email and starts the first load. A RemoveFavorite event calls
 * the repository and, on success, drops the item from the matching local list; every other event
 * reloads all three lists. A failed load sets the error flag, a failed removal navigates to an
 * error message, and each subscription is bound to the lifecycle.
 */
package com.cyvator.logic.account

import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.account.ManageFavoritesContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.account.wrappers.FavoriteItem as Favorite
import app.account.actions.toActionItem
import rx.KtSingle
import rx.applyCompletable
import rx.applySingle
import com.cyvator.core.account.ManageFavoritesContract.ManageFavoritesEvent
import app.services.AuthService
import app.services.UserRepository
import app.util2.SchedulerProvider
import logging.error
import logging.errorWithCause

class ManageFavoritesViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val userService: UserRepository,
    private val errorHandler: ErrorMessageProvider) : ManageFavoritesContract.ViewModel(schedulersProvider) {
	init {
		state = state.copy(email = authService.getSession()?.email)
		fetchFavorites()
	}

	private fun fetchFavorites() {
		// zip emits only when all three requests succeed, so one failure means no list is
		// replaced.
		KtSingle.zip(
				userService.getFavorites("INSTRUCTOR"),
				userService.getFavorites("CLASS_CATEGORY"),
				userService.getFavorites("STUDIO"),
				schedulersProvider.io2()
		)
				.map { response ->
					val instructors = response.first.map { it.toActionItem() }
					val classCategories = response.second.map { it.toActionItem() }
					val studios = response.third.map { it.toActionItem() }
					Triple(instructors, classCategories, studios)
				}
				.applySingle(schedulersProvider)
				.doOnSubscribe { state = state.copy(isError = false) }
				.subscribe(
						{ (instructors, classCategories, studios) ->
							state = state.copy(instructors = instructors, classes = classCategories, studios = studios)
						},
						{ error: Throwable ->
							errorWithCause("ManageFavoritesViewModel", error, "Error fetching favorites")
							// The lists from the last successful load stay in state; only the
							// error flag changes.
							state = state.copy(isError = true)
						}
				)
				.bindToLifecycle()
	}

	private fun removeItem(event: ManageFavoritesEvent.RemoveFavorite) {
		userService.removeFavorite(
				event.item.id,
				event.item.type
		)
				.applyCompletable(schedulersProvider)
				.subscribe(
						{
							// The local list is edited instead of reloading, so no further request
							// is made after a removal.
							removeFromFavorites(event.item)
						},
						{ e: Throwable ->
							error("ManageFavoritesViewModel", "Error removing item with id ${event.item.id} from favorites")
							// The item stays in state, so the user can try again.
							navigate(NavigationAction.DisplayError(errorHandler.getRetryMessage(e)))
						}
				)
				.bindToLifecycle()
	}

	private fun removeFromFavorites(item: Favorite) {
		// Any type other than the two named strings is treated as a studio.
		state = when (item.type) {
			"INSTRUCTOR" -> state.copy(instructors = state.instructors.withoutItem(item))
			"CLASS_CATEGORY" -> state.copy(classes = state.classes.withoutItem(item))
			else -> state.copy(studios = state.studios.withoutItem(item))
		}
	}

	/**
	 * remove drops only the first element equal to item; if none matches, the copy is unchanged.
	 */
	private fun List<Favorite>.withoutItem(item: Favorite) = toMutableList().apply { remove(item) }

	override fun onViewEvent(event: ManageFavoritesEvent) {
		when (event) {
			is ManageFavoritesEvent.RemoveFavorite -> removeItem(event)
			else -> fetchFavorites()
		}
	}

	companion object
}
