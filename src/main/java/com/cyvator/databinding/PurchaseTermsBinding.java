/*
 * Declares the observable state of the purchase terms screen, which is a WebViewCallback, a
 * loading flag and an error flag, next to fixed references to its web view, progress bar and error
 * text. Setters are abstract, so a concrete subclass decides how a new value reaches the views.
 * Getters just return the protected fields, which start as null and false.
 */
package com.cyvator.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cyvator.core.WebViewCallback;

/**
 * Binding base for the purchase terms screen: the terms web view, a progress bar and an error text.
 */
public abstract class PurchaseTermsBinding extends ViewDataBinding {
  @Bindable
  protected WebViewCallback callback;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean showError;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  /**
   * The three views come from the caller and are stored unchanged. The first three arguments go
   * straight to ViewDataBinding.
   */
  protected PurchaseTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView,
      ProgressBar progressBar,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.progressBar = progressBar;
    this.errorText = errorText;
  }

  public abstract void setCallback(@Nullable WebViewCallback callback);

  @Nullable public WebViewCallback getCallback() {
    return callback;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return loading;
  }

  public abstract void setShowError(boolean showError);

  public boolean getShowError() {
    return showError;
  }
}
