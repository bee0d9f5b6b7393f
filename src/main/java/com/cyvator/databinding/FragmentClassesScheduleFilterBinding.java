/*
 * Abstract data-binding base whose empty state is itself an ErrorRetryLayoutBinding. That state's
 * button, texts and click handling are driven through emptyView, while the list and content
 * binding sit beside it.
 */
package com.cyvator.databinding;

import app.ui.binding2.ContentBinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a list screen with an empty state, a recycler and an included content binding.
 * Subclasses hold the loading flag.
 */
public abstract class FragmentClassesScheduleFilterBinding extends ViewDataBinding {

    /**
     * A child binding: calls such as setSubtitle or setOnClick on it act on the included layout,
     * not on this binding.
     */
    public final ErrorRetryLayoutBinding emptyView;

    public final RecyclerView recyclerView;

    protected boolean mLoading;

    public final ContentBinding contentBinding;

    protected FragmentClassesScheduleFilterBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    ErrorRetryLayoutBinding emptyView,
    RecyclerView recyclerView,
    ContentBinding contentBinding) {

        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.contentBinding = contentBinding;
    }

    public abstract void setLoading(boolean loading);

  /**
   * Returns mLoading, which is false until the subclass's setLoading stores a value.
   */
  public boolean getLoading() {
    return mLoading;
  }
}
