/*
 * Lazily sets an activity's content view through data binding the first time a delegated property
 * is read, then returns that same binding object on every later read.
 */
package app.binding

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// ----------------------------------------
// Activity
// ----------------------------------------

class ActivityViewBindingProperty<R : Activity, T : ViewDataBinding>(
    @LayoutRes private val layoutRes: Int
) : ReadOnlyProperty<R, T> {

    private var binding: T? = null

    override fun getValue(
        thisRef: R,
        property: KProperty<*>
    ): T {
        // The null check means setContentView runs only once for this delegate.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(thisRef, layoutRes)
        }
        return binding!!
    }
}
