/*
 * Shows performance history entries in a RecyclerView and rebuilds the whole row list from every
 * DataViewState the MVP base delivers. onViewReady sets up the layout manager, the adapter and the
 * binding variables once. After that, onViewStateUpdate turns state.data either into grouped
 * detailed rows or into one compact row per entry with a divider. Playlist rows call back into
 * launchPlaylist to open their URL, and a data change reported through the listener posts a
 * back-press event.
 */
package com.cyvator.account

import adapter.AdapterItem
import adapter.DatePickerAdapter
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CompositeListener
import com.cyvator.core.account.PerformanceHistoryContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.databinding.FragmentPerformanceHistoryBinding
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory
import app.ui.extensions.addDecorationIfAbsent
import app.performance.items.PerformanceHistoryCompactItem
import app.performance.items.PerformanceHistoryLabelItem
import app.performance.items.SessionStatsItem
import app.performance.items.SpotifyPlaylistItem
import app.profile.ui.DataViewState
import app.profile.ui.ScreenEvent

internal class PerformanceHistoryFragment(viewModelFactory: ViewModelFactory<PerformanceHistoryContract.ViewModel>) : MvpFragment<DataViewState, ScreenEvent>(), CompositeListener {
    override val viewModel: PerformanceHistoryContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentPerformanceHistoryBinding by FragmentViewBindingProperty(R.layout.fragment_performance_history)
    /**
     * Created once per fragment and kept across state updates; each update replaces its whole
     * content through submitList.
     */
    private val adapter = DatePickerAdapter()

    /**
     * Hands the parsed Uri to whichever activity resolves ACTION_VIEW for it, so the playlist
     * opens outside this screen.
     */
    private fun launchPlaylist(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override val screenName: String get() {
        return "PerformanceHistoryFragment"
    }

    override fun onViewReady() {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            setCourse(this@PerformanceHistoryFragment)
            title = getString(R.string.title_activity_history)
        }
    }

    override fun onViewStateUpdate(state: DataViewState) {
        binding.apply {
            setLoaded(state.isLoading)
            isFavorite = state.errorMessage != null
            appBarLayout.setMessage(state.errorMessage)
            // Built fresh on every update; when state.data is null nothing is added, so the
            // adapter receives an empty list and shows no rows.
            val data: MutableList<AdapterItem<*>> = mutableListOf()
            with(state.data) {
                // The detailed branch runs when isEmpty is false, and the else branch runs when it
                // is true.
                if (this != null) if (!isEmpty) {
                    // Detailed layout: label, stats, optional playlist and averages for each entry
                    historyData.forEach { item ->
                        val category = item.categoryName ?: getString(R.string.category_name_others)
                        // A missing date gives an empty string and a missing category falls back
                        // to the others label, so a category "Core" with no date produces the
                        // label "Core - ".
                        val date = item.date?.toString("E MMM dd") ?: ""
                        data.add(PerformanceHistoryLabelItem("$category - $date"))
                        data.add(SessionStatsItem(item))
                        // A playlist row is added only when the entry has a URL, and the bound
                        // reference to launchPlaylist lets that row open it.
                        item.playlistUrl?.let { url ->
                            data.add(SpotifyPlaylistItem(item.playlistName, url, ::launchPlaylist))
                        }
                    }
                } else {
                    // Compact layout: one row per entry, separated by dividers
                    recyclerView.addDecorationIfAbsent(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                        setDrawable(requireContext().resources.getDrawable(R.drawable.divider, null))
                    })
                    // The index from mapIndexed is ignored, so each entry maps to exactly one
                    // compact row, in the same order.
                    data.addAll(historyData.mapIndexed { _, item -> PerformanceHistoryCompactItem(item) })
                }
            }
            adapter.submitList(data, true)
        }
    }

    /**
     * Any data change reported to this listener closes the screen by posting BackPressed instead
     * of reloading.
     */
    override fun onDataChanged() {
        postEvent(ScreenEvent.BackPressed)
    }
}
