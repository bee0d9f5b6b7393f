/*
 * Declares the view fields and bindable variables of the greeting app bar layout and leaves each
 * setter abstract. A concrete binding stores each value and applies it in its binding pass.
 * BillingDetailBinding uses this as an included layout and passes it a greeting, a subtitle and a
 * navigation listener. Callers get an instance through bindView, or drive the bar directly with
 * setExpanded.
 */
package app.ui.binding2;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myperformanceiq.yogasix.R;

public abstract class GreetingAppbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView greetingView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The bindable variables are protected so that a concrete binding can read them when it
     * applies them to the views; each has an abstract setter below.
     */
    @Nullable
    @Bindable
    protected String date;

    @Nullable
    @Bindable
    protected String greeting;

    /**
     * This is a primitive, so it is false until setLoading is called.
     */
    @Bindable
    protected boolean loading;

    @Nullable
    @Bindable
    protected OnClickListener navClickListener;

    @Nullable
    @Bindable
    protected String name;

    @Nullable
    @Bindable
    protected String subtitle;

    protected GreetingAppbarBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final AppBarLayout appBar, final TextView greetingView, final TextView nameView,
            final CollapsingToolbarLayout collapsingToolbar, final Toolbar toolbar,
            final TextView dateView, final TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.greetingView = greetingView;
        this.nameView = nameView;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.dateView = dateView;
        this.subtitleView = subtitleView;
    }

    /**
     * Shortcut for bindViewWithComponent with the library's default component.
     */
    public static GreetingAppbarBinding bindView(@NonNull final View _root) {
        return bindViewWithComponent(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GreetingAppbarBinding bindViewWithComponent(@NonNull final View _root,
            @Nullable final Object _bindingComponent) {
        return (GreetingAppbarBinding) bind(_bindingComponent, _root, R.layout.layout_greeting_appbar);
    }

    /**
     * BillingDetailBinding calls setGreeting with its title whenever that title changes. It calls
     * setNavClickListener and setSubtitle only on a full rebind.
     */
    public abstract void setGreeting(@Nullable final String greeting);

    public abstract void setLoading(final boolean loading);

    public abstract void setNavClickListener(@Nullable final OnClickListener navClickListener);

    public abstract void setName(@Nullable final String name);

    public abstract void setDate(@Nullable final String date);

    public abstract void setSubtitle(@Nullable final String subtitle);

    /** Expands (or collapses) the app bar, animating the change. */
    public void setExpanded(final boolean expanded) {
        // The second argument requests the animation. No binding variable is touched, so this
        // change does not wait for a binding pass.
        appBar.setExpanded(expanded, true);
    }

}
