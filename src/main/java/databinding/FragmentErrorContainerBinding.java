/*
 * Abstract binding base that passes the root and field count to ViewDataBinding and stores the
 * included error-retry binding as appBar. It adds no bound fields or setters.
 */
package databinding;

import com.cyvator.databinding.ErrorRetryLayoutBinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings whose layout includes a ErrorRetryLayoutBinding exposed as appBar.
 */
public abstract class FragmentErrorContainerBinding extends ViewDataBinding {

    public final ErrorRetryLayoutBinding appBar;
    protected FragmentErrorContainerBinding(Object bindingComponent, View root, int localFieldCount
        , ErrorRetryLayoutBinding appBar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
    }
}
