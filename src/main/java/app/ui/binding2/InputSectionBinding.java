/*
 * Binds an input card (text field, submit button, progress bar and logo image) to four properties.
 * Each setter marks one dirty bit and requests a rebind, and executeBindings applies only the
 * changed values. errorText is shown as the text of passwordInput, and a watcher installed on a
 * full pass writes the typed text back through setErrorText, so the property and the field stay in
 * step. loading goes to setInvisible for the submit button and disables the input layout; enabled
 * sets the progress bar's visibility and valid sets the logo's.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemGiftCardBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.myperformanceiq.yogasix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;

public class InputSectionBinding extends ItemGiftCardBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sparseIds;
  static {
    sparseIds = new SparseIntArray();
    // title_text_view has no binding expression and is found by id into index 6 of the 7 mapped
    // views.
    sparseIds.put(R.id.title_text_view, 6);
  }
  // views
  private final ConstraintLayout rootLayout;
  // writes the typed text back into the bound property
  private InverseBindingListener textAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs after each edit: it reads the field's current text as a string and stores it with
      // setErrorText, which marks bit 0x1 and schedules a rebind.
      String text = TextViewBindingAdapter.getTextString(InputSectionBinding.this.passwordInput);
      InputSectionBinding binding = InputSectionBinding.this;
      String previousText = binding.errorText;
      if (binding != null) {
        binding.setErrorText(text);
      }
    }
  };
  // one bit per bound property that still has to be rebound
  private long dirtyFlags = -1L;

  @Override
  public void setErrorText(String errorText) {
    this.errorText = errorText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }

  @Override
  public void setValid(boolean valid) {
    this.valid = valid;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(300);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (the constructor passes 0 slots), so this never reports a change.
    return false;
  }

  public InputSectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sparseIds));
  }
  private InputSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (Button) bindings[3]
    , (TextInputEditText) bindings[2]
    , (TextInputLayout) bindings[1]
    , (ProgressBar) bindings[5]
    , (ImageView) bindings[4]
    , (TextView) bindings[6]
    );
    // executeBindings needs getAppBindingAdapters() from the component, so a missing component
    // fails here.
    this.ensureBindingComponentIsNotNull(ViewBindings.class);
    this.submitButton.setTag(null);
    this.passwordInput.setTag(null);
    this.passwordLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.logo.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is part of every mask and is the only bit that installs the text watcher, so
        // the watcher is attached once per full pass.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String errorText = this.errorText;
    boolean valid = this.valid;
    boolean loading = this.loading;
    boolean enabled = this.enabled;
    // Each mask pairs one setter bit with the full bit: 0x11 for errorText, 0x12 for valid, 0x14
    // for loading, 0x18 for enabled.
    long errorTextFlags = 0x11L & dirtyFlags;
    long validFlags = 0x12L & dirtyFlags;
    long loadingFlags = 0x14L & dirtyFlags;
    // Example: loading true gives layoutEnabled false, so the input layout is disabled while
    // setInvisible receives true for the submit button; the false default is used only when the
    // layout is not updated.
    boolean layoutEnabled = loadingFlags != 0 ? !loading : false;
    long enabledFlags = 0x18L & dirtyFlags;
    if (loadingFlags != 0) {
      this.mBindingComponent.getAppBindingAdapters().setInvisible(this.submitButton, loading);
      this.passwordLayout.setEnabled(layoutEnabled);
    }
    if (errorTextFlags != 0) {
      // The androidx setText leaves the field alone when the text is unchanged, so a value the
      // watcher just wrote back is not set again.
      TextViewBindingAdapter.setText(this.passwordInput, errorText);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Only the after-change hook is given (textAttrChanged); the before-change and on-change
      // hooks are null.
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, textAttrChanged);
    }
    if (enabledFlags != 0) {
      // The progress bar's visibility comes from enabled and the logo's from valid, both through
      // toVisibility.
      this.progressBar.setVisibility(VisibilityUtils.toVisibility(enabled));
    }
    if (validFlags != 0) {
      this.logo.setVisibility(VisibilityUtils.toVisibility(valid));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
