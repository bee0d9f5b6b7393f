/*
 * Abstract data-binding base for a collapsing app bar with a Toolbar. It exposes the AppBarLayout,
 * CollapsingToolbarLayout and Toolbar, and declares abstract setters for a title, a subtitle and a
 * navigation click listener.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingTitleBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final Toolbar toolbar;

    /**
     * These fields are protected so the subclass that implements the setters can keep the values;
     * all start null.
     */
    protected String title;

    protected String subtitle;

    protected View.OnClickListener navClickListener;

    protected CollapsingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
                                     Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }

    public abstract void setNavClickListener(View.OnClickListener navClickListener);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
