package adapters

import android.view.View

/** View.VISIBLE when [visible], else View.GONE (called by the binding classes as BindingAdaptersKt). */
fun visibleOrGone(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
