/*
 * Binds a row of two text views and a button inside a LinearLayout to five values held by the
 * ErrorStateBinding base: message, actionLabel, retryVisible, clickListener and buttonLabel. Each
 * typed setter stores its value, sets one bit in mDirtyFlags and requests a rebind. Later,
 * executeBindings takes a copy of the bits and clears them under the object lock, then pushes only
 * the changed values into the views. invalidateAll sets a separate full-rebind bit that every mask
 * includes, so the first pass after construction writes every view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.VisibilityUtils;

public class ButtonRowBinding extends ErrorStateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
   * full-rebind bit 0x20 before any binding pass.
   */
  private long mDirtyFlags = -1;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final Button button;

  public ButtonRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four views from the layout into indices 0 to 3, and the private
    // constructor casts each index to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ButtonRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    this.headingView.setTag(null);
    this.messageView.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.button = (Button) bindings[3];
    this.button.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills all four views even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setHeading(@Nullable String buttonLabel) {
    // This setter stores buttonLabel, and its bit 0x10 drives the button's text and visibility in
    // executeBindings.
    this.buttonLabel = buttonLabel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable String message) {
    this.message = message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  @Override
  public void setActionLabel(@Nullable String actionLabel) {
    this.actionLabel = actionLabel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public void setRetryVisible(boolean retryVisible) {
    this.retryVisible = retryVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(253);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing happen under one lock, so a setter that runs during this pass sets a
      // fresh bit and its rebind request is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    String message = this.message;
    String actionLabel = this.actionLabel;
    boolean retryVisible = this.retryVisible;
    String buttonLabel = this.buttonLabel;
    // 0x20 is the full-rebind bit; each other bit marks one changed variable
    long clickListenerDirty = (dirtyFlags) & (0x21L);
    // For example, after only setMessage the flags are 0x2: messageDirty is 0x2 and the heading
    // view is updated, while the other masks give zero and their views are left untouched.
    long messageDirty = (dirtyFlags) & (0x22L);
    boolean buttonLabelPresent = false;
    // messagePresent is false for a null message, so the visibility passed to headingView follows
    // whether message is non-null.
    boolean messagePresent = (messageDirty) != (0) && (message) != (null);
    long actionLabelDirty = (dirtyFlags) & (0x24L);
    long retryVisibleDirty = (dirtyFlags) & (0x28L);
    long buttonLabelDirty = (dirtyFlags) & (0x30L);

    if ((buttonLabelDirty) != (0)) {
      buttonLabelPresent = (buttonLabel) != (null);
    }

    if ((messageDirty) != (0)) {
      this.headingView.setVisibility(VisibilityUtils.toVisibility(messagePresent));
      TextViewBindingAdapter.setText(this.headingView, message);
    }
    if ((actionLabelDirty) != (0)) {
      TextViewBindingAdapter.setText(this.messageView, actionLabel);
    }
    if ((retryVisibleDirty) != (0)) {
      // retryVisible controls the visibility of the whole container, not just the button.
      this.container.setVisibility(VisibilityUtils.toVisibility(retryVisible));
    }
    if ((clickListenerDirty) != (0)) {
      this.button.setOnClickListener(clickListener);
    }
    if ((buttonLabelDirty) != (0)) {
      // A null buttonLabel gives buttonLabelPresent false, and the button's text is still set to
      // null alongside it.
      this.button.setVisibility(VisibilityUtils.toVisibility(buttonLabelPresent));
      TextViewBindingAdapter.setText(this.button, buttonLabel);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the full-rebind bit left by invalidateAll, means a pass is still
      // due.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
