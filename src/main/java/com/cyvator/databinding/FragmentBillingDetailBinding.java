/*
 * Abstract data-binding base for a billing detail list. It holds a coordinator and a RecyclerView
 * plus a title, presenter, listener and loading flag that a subclass's setters store. The getters
 * return those protected fields. loading has no getter, so only subclasses and classes in this
 * package can read it.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.BillingListener;
import com.cyvator.core.BillingPresenter;

/**
 * Base for a layout with a coordinator and a list. Subclasses own how each setter marks state
 * dirty and rebinds.
 */
public abstract class FragmentBillingDetailBinding extends ViewDataBinding {

    //region Declaration
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    /**
     * The reference fields start null and loading starts false, so each getter returns null until
     * its setter has stored a value.
     */
    protected String title;
    protected BillingListener session;
    protected boolean loading;
    protected BillingPresenter user;
    //endregion

    //region Binding
    protected FragmentBillingDetailBinding(final Object bindingComponent, final View root, final int localFieldCount, final CoordinatorLayout coordinatorLayout, final RecyclerView recyclerView) {
        // localFieldCount is the number of observable slots the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(final String title);

  public String getTitle() {
    return title;
  }

    public abstract void setUser(final BillingPresenter user);

  public BillingPresenter getUser() {
    return user;
  }

    public abstract void setLoading(final boolean loading);

    public abstract void setSession(final BillingListener session);

  public BillingListener getSession() {
    return session;
  }
    //endregion
}
