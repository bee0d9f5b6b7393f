/*
 * Declares the four header views and three @Bindable variables behind abstract setters that a
 * subclass implements. The getters read the protected fields, so a value shows up only after the
 * subclass's setter stores it. setState and getState are aliases that route through setPresenter
 * and read presenter, which gives the same variable a second name.
 */
package app.ui.binding2;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cyvator.core.mvp.LoadState;
import home.view.HomeScreenView;

/**
 * Binding base for the guest home header: hero image, greeting, the detail line and a footer link.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  /**
   * These fields are null until the matching subclass setter stores a value.
   */
  @Bindable
  protected HomeScreenView model;

  @Bindable
  protected Spannable summary;

  @Bindable
  protected LoadState presenter;

  @NonNull
  public final TextView greetingView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView greetingView,
      ImageView iconView,
      TextView detailView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greetingView = greetingView;
    this.iconView = iconView;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  public abstract void setModel(@Nullable HomeScreenView model);

  @Nullable public HomeScreenView getModel() {
    return model;
  }

  public abstract void setSummary(@Nullable Spannable summary);

  @Nullable public Spannable getSummary() {
    return summary;
  }

  public abstract void setPresenter(@Nullable LoadState presenter);

  @Nullable public LoadState getPresenter() {
    return presenter;
  }

  /**
   * Callers write the header's load state as "state"; it is the presenter variable.
   */
  public void setState(@Nullable LoadState state) {
    // Delegates to the abstract setter, so whatever the subclass does in setPresenter also happens
    // here.
    setPresenter(state);
  }

  @Nullable public LoadState getState() {
    return presenter;
  }
}
