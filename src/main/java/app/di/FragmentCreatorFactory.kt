/*
 * Creates fragments for the AndroidX fragment manager from a map of providers keyed by fragment
 * class, so mapped fragments can take constructor dependencies.
 */
package app.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

class FragmentCreatorFactory(
    private val creators: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
) : FragmentFactory() {

    private fun findCreator(fragmentClass: Class<out Fragment>): Fragment? =
        creators[fragmentClass]?.get()

    override fun instantiate(
        classLoader: ClassLoader,
        className: String
    ): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        // Classes missing from the map fall back to the default no-argument reflective creation.
        return findCreator(fragmentClass) ?: super.instantiate(classLoader, className)
    }
}
