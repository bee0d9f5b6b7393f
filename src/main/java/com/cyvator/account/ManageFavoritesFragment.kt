/*
 * Shows the user's favorites as one list split into instructor, class and studio sections, and
 * sends remove clicks to the view model as events. Each view state update rebuilds the whole list
 * and sets the binding's enabled, refreshing, visible and title values from that state. Remove
 * clicks and the rationale callback both leave through postEvent.
 */
package com.cyvator.account

import adapter.DatePickerAdapter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.myperformanceiq.yogasix.R
import com.cyvator.core.RationaleCallback
import com.cyvator.core.account.ManageFavoritesContract
import com.cyvator.core.mvp.MvpFragment
import databinding.FragmentManageFavoritesBinding
import app.di.ViewModelFactory
import app.performance.items.FavoriteSectionItem
import app.performance.items.ManageFavoriteItem
import com.cyvator.core.account.ManageFavoritesContract.ManageFavoritesEvent
import com.cyvator.core.account.ManageFavoritesContract.ViewState as ManageFavoritesViewState
import app.binding.FragmentViewBindingProperty
import adapter.AdapterItem
import com.cyvator.core.account.wrappers.FavoriteItem as ManageFavoritesDto

class ManageFavoritesFragment(viewModelFactory: ViewModelFactory<ManageFavoritesContract.ViewModel>)
	: MvpFragment<ManageFavoritesViewState, ManageFavoritesEvent>(), RationaleCallback {

	/**
	 * Created lazily through viewModels, using the injected factory.
	 */
	override val viewModel: ManageFavoritesContract.ViewModel by viewModels { viewModelFactory }
	override val binding by FragmentViewBindingProperty<ManageFavoritesFragment, FragmentManageFavoritesBinding>(R.layout.fragment_manage_favorites)

	private val adapter = DatePickerAdapter()
	override fun getViewOrThrow(): View = binding.coordinator
	override val screenName get() ="ManageFavoritesFragment"

	override fun onViewReady() {
		super.onViewReady()

		binding.list.apply {
			layoutManager = LinearLayoutManager(context)
			// The qualified reference is needed because inside apply a bare adapter would mean the
			// RecyclerView's own property.
			adapter = this@ManageFavoritesFragment.adapter
		}

		binding.item = this
	}

	override fun onViewStateUpdate(viewState: ManageFavoritesViewState) {
		super.onViewStateUpdate(viewState)

		binding.apply {
			// Enabled only when the state has entries and carries no error.
			setEnabled(!viewState.isEmpty() && !viewState.isError)
			// Cleared on every state update, whatever the state holds.
			refreshing = false
			visible = !viewState.isError
			title = viewState.email
		}

		// One listener shared by every item in the list
		val onRemove = ::onRemoveFavoriteClicked

		// Sections come in a fixed order: instructors, classes, studios. An empty category gets no
		// header. With 2 instructors, 0 classes and 1 studio, the list is header, 2 rows, header,
		// 1 row, which is 5 items.
		val allFavorites = mutableListOf<AdapterItem<*>>().also {
			if (viewState.instructors.isNotEmpty()) {
				it += FavoriteSectionItem(getString(R.string.category_title_instructors))
				it += viewState.instructors.map { ManageFavoriteItem(it, onRemove) }
			}

			if (viewState.classes.isNotEmpty()) {
				it += FavoriteSectionItem(getString(R.string.category_title_classes))
				it += viewState.classes.map { ManageFavoriteItem(it, onRemove) }
			}

			if (viewState.studios.isNotEmpty()) {
				it += FavoriteSectionItem(getString(R.string.nav_title_studios))
				it += viewState.studios.map { ManageFavoriteItem(it, onRemove) }
			}
		}

		// The rebuilt list is handed to the adapter in full on each state update.
		adapter.submit(allFavorites, true)

	}

	private fun onRemoveFavoriteClicked(favorite: ManageFavoritesDto) {
		postEvent(ManageFavoritesEvent.RemoveFavorite(favorite))
	}

	override fun onRationaleShown() {
		postEvent(ManageFavoritesEvent.RationaleShown)
	}
}
