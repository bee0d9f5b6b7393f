/*
 * Adapts a Dagger provider to ViewModelProvider.Factory. The create method ignores the requested
 * class and casts whatever the provider returns, so a wrong provider fails with a
 * ClassCastException.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory<T>(private val modelProvider: Provider<T>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = modelProvider.get() as VM
}
