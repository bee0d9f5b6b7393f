package app.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope

/**
 * Adapter that hands its coroutine scope provider to every view holder it creates.
 */
abstract class ScopedRecyclerAdapter(private val scopeProvider: () -> CoroutineScope)
    : RecyclerView.Adapter<ScopedViewHolder>() {

    /**
     * Final so subclasses cannot skip binding the scope provider; they implement newViewHolder
     * instead.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        // The provider, not a scope, is passed so each holder reads the adapter's current scope
        // when used.
        return newViewHolder(parent, viewType).apply { bindScopeProvider(this@ScopedRecyclerAdapter.scopeProvider) }
    }

    abstract fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder
}
