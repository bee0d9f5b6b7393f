/*
 * Declares the typed base for a collapsing app bar layout. It holds final references to the app
 * bar, collapsing toolbar, toolbar and three text views, plus protected title, subtitle, label,
 * expanded and click-listener values that subclasses store through abstract setters. No getters
 * are declared, so these values are readable only from subclasses or this package.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final TextView actionText;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final AppBarLayout appBar;

    protected String mActionLabel;

    protected String mSecondaryLabel;

    protected String mTitle;

    protected String mNavLabel;

    protected View.OnClickListener mNavClickListener;

    public final Toolbar toolbar;

    public final TextView titleText;

    protected View.OnClickListener mActionClickListener;

    protected boolean mExpanded;

    public final TextView subtitleText;

    protected String mSubtitle;

    protected ToolbarBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    AppBarLayout appBar,
    TextView titleText,
    TextView subtitleText,
    TextView actionText,
    CollapsingToolbarLayout collapsingToolbar,
    Toolbar toolbar) {

        // The constructor takes the views in a different order from the field declarations, and
        // each argument is assigned to the field with the same name. Swapping two same-typed
        // parameters, such as the three TextViews, would compile but wire the wrong views, so keep
        // names and positions aligned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(String title);

    public abstract void setExpanded(boolean expanded);

    public abstract void setNavClickListener(View.OnClickListener navClickListener);

    public abstract void setActionClickListener(View.OnClickListener actionClickListener);

    public abstract void setSubtitle(String subtitle);

    public abstract void setActionLabel(String actionLabel);

    public abstract void setSecondaryLabel(String secondaryLabel);

    public abstract void setNavLabel(String navLabel);
}
