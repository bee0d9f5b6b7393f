/*
 * Abstract binding for an error-state layout. It keeps the heading and message text views and
 * leaves each property setter to a subclass. Its static bind methods attach a binding to an
 * already inflated view of R.layout.layout_error.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public abstract class ErrorStateBinding extends ViewDataBinding {
    // views
    public final TextView headingView;
    public final TextView messageView;
    // properties
    protected String buttonLabel;
    protected String message;
    protected String actionLabel;
    protected boolean retryVisible;
    // listeners
    protected View.OnClickListener clickListener;

    protected ErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView headingView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingView = headingView;
        this.messageView = messageView;
    }

    public abstract void setHeading(String value);
    public abstract void setMessage(String value);
    public abstract void setActionLabel(String value);
    public abstract void setRetryVisible(boolean value);
    public abstract void setClickListener(View.OnClickListener value);
    //--------------------------------------------------
    // bind / bindWithComponent
    //--------------------------------------------------

    public static ErrorStateBinding bind(View view) {
        // Uses the library's default binding component, so callers need not supply one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErrorStateBinding bindWithComponent(View view, Object bindingComponent) {
        // ViewDataBinding.bind resolves the binding registered for layout_error on this view; the
        // cast requires that binding to be an ErrorStateBinding.
        return (ErrorStateBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_error);
    }
}
