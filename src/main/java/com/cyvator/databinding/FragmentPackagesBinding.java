/*
 * Abstract binding for a list screen that keeps a CoordinatorLayout root and a RecyclerView. It
 * holds loading, empty and selected flags, a title, a subtitle and a RationaleCallback for
 * subclasses to render. Every state value enters only through an abstract setter. No getters are
 * declared, so the values are readable only through the protected fields.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.RationaleCallback;

/**
 * Base binding for a list screen. It holds a coordinator root and a RecyclerView, and subclasses
 * bind the state fields below.
 */
public abstract class FragmentPackagesBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Flags and strings start as false and null until their setters run.
   */
  protected boolean loading;

  protected boolean empty;

  protected boolean selected;

  protected String title;

  protected String subtitle;

  /**
   * Filled by setCategory even though its type is RationaleCallback; null until then.
   */
  protected RationaleCallback category;

  /**
   * Stores the two views as passed; the local field count is for the observables registered by
   * subclasses.
   */
  protected FragmentPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, RecyclerView list) {
    // The two views are stored as given after the ViewDataBinding constructor runs, with no null
    // check here despite the @NonNull marks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.list = list;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setCategory(@Nullable RationaleCallback category);

  public abstract void setLoading(boolean loading);

  public abstract void setEmpty(boolean empty);

  public abstract void setSelected(boolean selected);

  public abstract void setSubtitle(@Nullable String subtitle);
}
