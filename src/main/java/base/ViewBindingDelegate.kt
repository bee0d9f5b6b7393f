/*
 * getValue binds once per view and caches the result until that view's lifecycle reaches
 * ON_DESTROY; the first read after a new view builds a fresh binding. The companion factories and
 * the top-level functions only construct this delegate under different names.
 */
package base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View binding of a fragment's view, made with bind on first read and dropped when the view is
 * destroyed, so it is only read between onViewCreated and onDestroyView.
 */
class ViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Null before the first read, and null again after the view's ON_DESTROY.
     */
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // Read before bind runs, so a read while there is no view throws here.
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        return bind(fragment.requireView()).also { created ->
            binding = created
            // The observer goes on the lifecycle of the view that is current at the first read, so
            // each new view gets its own observer.
            viewLifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) binding = null
            })
        }
    }

    companion object {
        fun <T : ViewBinding> create(fragment: Fragment, bind: (View) -> T) = ViewBindingDelegate(fragment, bind)

        fun <T : ViewBinding> of(fragment: Fragment, bind: (View) -> T) = ViewBindingDelegate(fragment, bind)
    }
}

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T) = ViewBindingDelegate(this, bind)

/**
 * The distinct JVM name keeps this from clashing with the extension viewBinding, which compiles to
 * the same (Fragment, Function1) signature.
 */
@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T) = ViewBindingDelegate(fragment, bind)

fun <T : ViewBinding> Fragment.viewBindingDelegate(bind: (View) -> T) = ViewBindingDelegate(this, bind)

fun <T : ViewBinding> Fragment.viewBindingProperty(bind: (View) -> T) = ViewBindingDelegate(this, bind)

fun <T : ViewBinding> Fragment.fragmentViewBinding(bind: (View) -> T) = ViewBindingDelegate(this, bind)
