/*
 * Bottom-sheet screen listing the user's studios under a header, letting the user sign in to one,
 * find a new studio or close. User actions become StudioEvents sent through emitViewEvent to the
 * injected view model. The view model answers with view states that drive the binding flags and
 * rebuild the adapter list, and with navigation actions handled here. The first RetryClick is
 * emitted once the view is bound.
 */
package com.cyvator.account

import app.profile.ui.StudioEvent
import com.cyvator.core.account.AccountSwitchContract.ViewState as StudioListViewState
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.core.DataChangeListener
import com.cyvator.core.account.AccountSwitchContract
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.AbstractSheetFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDto
import com.cyvator.databinding.FragmentAccountSwitchBinding
import app.di.ViewModelFactory
import navigation.NavGraphDirections as AppNavDirections
import app.list.HeaderItem
import app.performance.items.StudioItem
import adapter.AdapterItem
import adapter.DatePickerAdapter
import app.account.factory.AccountSwitchFragmentArgs

class AccountSwitchFragment(
    viewModelFactory: ViewModelFactory<AccountSwitchContract.ViewModel>
) : AbstractSheetFragment<StudioListViewState, StudioEvent>(),
    View.OnClickListener, DataChangeListener {

    /**
     * Supplies the sheet title shown in onViewBound.
     */
    private val args by navArgs<AccountSwitchFragmentArgs>()
    private val adapter = DatePickerAdapter()

    override val binding: FragmentAccountSwitchBinding by FragmentViewBindingProperty<AccountSwitchFragment, FragmentAccountSwitchBinding>(
        R.layout.fragment_account_switch
    )

    override val fragmentViewModel: AccountSwitchContract.ViewModel by viewModels {
        viewModelFactory
    }

    /**
     * A data-change notification closes the sheet through the same CloseClick event the view model
     * handles.
     */
    override fun onDataChanged() {
        emitViewEvent(StudioEvent.CloseClick)
    }

    override fun onNavigationAction(navigationAction: NavigationAction) {
        when (navigationAction) {
            is NavigationAction.DisplayScreen -> {
                when (navigationAction.screenName) {
                    "sign_up" -> {
                        // The cast requires this action's data to be a StudioDto, which becomes
                        // the studio of the ACCOUNT_DETAIL auth flow.
                        findNavController()
                            .navigate(
                                AppNavDirections.findNewStudio(
                                    NavigationParams(
                                        destination = AuthFlowDestination.ACCOUNT_DETAIL,
                                        studio = navigationAction.data as StudioDto
                                    )
                                )
                            )
                        // After navigating to the new studio flow, dismiss runs too, the same step the
                        // "previous" screen uses.
                        dismiss()
                    }
                    "previous" -> {
                        dismiss()
                    }
                    else -> super.onNavigationAction(navigationAction)
                }
            }
            else -> super.onNavigationAction(navigationAction)
        }
    }

    override fun onViewBound() {
        super.onViewBound()

        binding.run {
            title = args.studioName
            mRecyclerView.layoutManager = LinearLayoutManager(this.mRecyclerView.context)
            mRecyclerView.adapter = adapter
            // The fragment is bound as both the click listener and the data-change listener, so
            // binding-driven clicks reach onClick and changes reach onDataChanged.
            setOnClickListener(this@AccountSwitchFragment)
            setListener(this@AccountSwitchFragment)
        }

        emitViewEvent(StudioEvent.RetryClick)
    }

    /**
     * Every click routed here emits RefreshClick, whichever view was clicked.
     */
    override fun onClick(v: View?) {
        emitViewEvent(StudioEvent.RefreshClick)
    }

    override fun onViewStateUpdate(viewState: StudioListViewState) {
        super.onViewStateUpdate(viewState)
        binding.run {
            // Loading maps to checked, and either error kind maps to expanded. Only an auth error
            // sets selected.
            checked = viewState.isLoading
            expanded = viewState.isError || viewState.isAuthError
            setSelected(viewState.isAuthError)
            // visibleState is true only when isEnabled and isSelected both read false at this
            // point.
            visibleState = !isEnabled && !isSelected
        }

        // The list is rebuilt on every state. For example, a studio name and two studios give
        // three items: the header, then two StudioItems. A null name with no studios gives an
        // empty list.
        val itemList = mutableListOf<AdapterItem<*>>()

        viewState.studioName?.let {
            itemList.add(HeaderItem(it))
        }

        viewState.userStudios.forEach { studio ->
            itemList.add(StudioItem(studio, ::onSignInClick))
        }
        adapter.setItems(itemList, true)
    }

    /**
     * A row tap becomes a SignInClick event carrying that row's studio.
     */
    private fun onSignInClick(dto: StudioDto) {
        emitViewEvent(StudioEvent.SignInClick(dto))
    }
}
