/*
 * Declares the abstract data-binding base for a download screen with two RecyclerViews and a
 * download button held as final fields. It also keeps an XpassDownloadListener view model, which a
 * subclass sets through setViewModel and getViewModel reads back.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import xpassdownload.XpassDownloadListener;

/**
 * Binding base for the download screen with its two horizontal lists.
 */
public abstract class FragmentXpassDownloadScreenBinding extends ViewDataBinding {
  /**
   * Bindable and nullable; getViewModel returns it as stored, or null before the first set.
   */
  @Bindable
  protected XpassDownloadListener viewModel;

  @NonNull
  public final RecyclerView rv0;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final Button downloadButton;

  protected FragmentXpassDownloadScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv0,
      RecyclerView rv1,
      Button downloadButton) {
    // rv0 and rv1 share a type, so swapping them at the call site would compile without error;
    // they are assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv0 = rv0;
    this.rv1 = rv1;
    this.downloadButton = downloadButton;
  }

  /**
   * Null is accepted here, so anything bound to the view model must handle its absence.
   */
  public abstract void setViewModel(@Nullable XpassDownloadListener viewModel);

  @Nullable public XpassDownloadListener getViewModel() {
    return viewModel;
  }
}
