/*
 * A read-only delegate that creates a ViewBinding for a fragment's current view on first access
 * and caches it until that view's lifecycle is destroyed. When the fragment is created, it starts
 * observing viewLifecycleOwnerLiveData. Each new view owner gets an observer that clears the cache
 * on destroy, so the next access binds the new view. The LiveData observer is removed when the
 * fragment itself is destroyed.
 */
package com.cyvator.xpass.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.myperformanceiq.yogasix.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.ui.extensions.ColorResolver

class BaseViewBindingProperty<T : ViewBinding>(
    val fragment: Fragment,
    private val bindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private val viewLifecycleOwnerObserver =
                Observer<LifecycleOwner?> { viewLifecycleOwner ->
                    observeViewLifecycle(this@BaseViewBindingProperty, viewLifecycleOwner)
                }

            @Override
            override fun onCreate(owner: LifecycleOwner) {
                // observeForever keeps this observer across every view lifecycle the fragment goes
                // through, which is why onDestroy has to remove it.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
            }

            @Override
            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
            }
        })
    }

    @Override
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // When a binding is cached, it is returned without touching the view.
        binding?.let { return it }

        // viewLifecycleOwner throws when the fragment currently has no view.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Every state except DESTROYED is at least INITIALIZED, so only a destroyed view lifecycle
        // is rejected here.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        return bindingFactory(thisRef.requireView()).also {
            this@BaseViewBindingProperty.binding =
                it
            // A root view without its own background gets the window colour
            if (it.root.background == null) {
                it.root.setBackgroundColor(
                    ColorResolver.getColor(
                        fragment.requireContext(),
                        R.color.windowColor,
                    ),
                )
            }

        }
    }
    companion object {
        private fun <T : ViewBinding> observeViewLifecycle(
            property: BaseViewBindingProperty<T>,
            viewLifecycleOwner: LifecycleOwner?,
        ) {
            // The LiveData emits null after the view is destroyed, and there is no lifecycle to
            // watch in that case.
            if (viewLifecycleOwner == null) return
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                @Override
                override fun onDestroy(owner: LifecycleOwner) {
                    // Clearing the cache drops the reference to the old view and forces the next
                    // getValue to bind the new one.
                    property.binding = null
                }
            })
        }
    }
}
