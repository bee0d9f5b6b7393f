/*
 * Property delegate that inflates a fragment's data-binding layout on the first read and caches
 * the result. Bottom sheet fragments get an inflater cloned with the app theme; other fragments
 * use their own layout inflater.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.myperformanceiq.yogasix.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// ----------------------------------------
// Fragment
// ----------------------------------------

class FragmentViewBindingProperty<F : Fragment, T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : ReadOnlyProperty<F, T> {

    private var binding: T? = null

    override fun getValue(
        thisRef: F,
        property: KProperty<*>
    ): T {
        val inflater = if (thisRef is BottomSheetDialogFragment) {
            // Bottom sheets inflate with the app theme
            val modalTheme = ContextThemeWrapper(
                thisRef.requireContext(), R.style.AppTheme_NoActionBar
            )
            thisRef.layoutInflater.cloneInContext(modalTheme)
        } else {
            thisRef.layoutInflater
        }

        if (binding == null) {
            // The fragment view's root is passed only as the parent for layout params, with
            // attachToRoot false, so the binding's root is not added to it here; before the
            // fragment has a view, the parent is null.
            binding = DataBindingUtil.inflate(
                inflater,
                layoutId,
                thisRef.view?.rootView as ViewGroup?,
                false
            )
        }

        return binding!!
    }
}
