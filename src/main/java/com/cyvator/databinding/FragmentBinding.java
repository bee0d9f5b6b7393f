/*
 * Abstract data-binding base with two views and two @Bindable variables, a click listener and a
 * progress flag. A subclass sets the variables and the getters here read them back.
 */
package com.cyvator.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the video-on-demand splash screen: a start button and a progress indicator.
 */
public abstract class FragmentBinding extends ViewDataBinding {
  @Bindable
  protected OnClickListener clickListener;

  @Bindable
  protected boolean progressVisible;

  @NonNull
  public final Button startButton;

  @NonNull
  public final ProgressBar progressBar;

  protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button startButton,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.progressBar = progressBar;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable public OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * progressVisible is a primitive, so getProgressVisible returns false until the subclass setter
   * stores true.
   */
  public abstract void setProgressVisible(boolean progressVisible);

  public boolean getProgressVisible() {
    return progressVisible;
  }
}
