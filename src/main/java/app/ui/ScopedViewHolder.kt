package app.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope

/**
 * View holder that obtains its coroutine scope from a provider set by the adapter.
 */
abstract class ScopedViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private lateinit var scopeProvider: () -> CoroutineScope

    /**
     * Reading this before bindScopeProvider throws, since the provider is lateinit.
     */
    protected val scope: CoroutineScope
        get() = scopeProvider()

    fun bindScopeProvider(scopeProvider: () -> CoroutineScope) {
        this.scopeProvider = scopeProvider
    }

    /** A click listener run in this holder's scope that ignores repeated clicks for 500 ms. */
    protected fun scopedActionListener(action: (View) -> Unit): View.OnClickListener =
        CommonActionListener(500L, scope, action)

    companion object {
        /** The coroutine scope [holder] is bound to. */
        fun scopeOf(holder: ScopedViewHolder): CoroutineScope = holder.scope
    }
}
