/*
 * Binds a LinearLayout holding a TextInputLayout, a TextInputEditText and a count label to one
 * ValidatedTextField view model, in both directions. setViewModel registers the model in
 * observation slot 0, and each property change the model reports goes through onFieldChange to
 * onChangeViewModel, which sets one dirty bit. executeBindings calls only the getters whose bits
 * are set and applies text, hint, input type, length limit, enabled styling and error to the
 * views. Text the user types flows back through inputTextListener into the model's setText.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ValidatedTextField;

public class SearchFieldBinding extends ViewModelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView countLabel;

  public SearchFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SearchFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The 1 reserves one observable slot, used for the view model at index 0.
    super(bindingComponent, root, 1, (TextInputEditText) bindings[3], (TextInputLayout) bindings[2]);
    this.editText.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.countLabel = (TextView) bindings[1];
    this.countLabel.setTag(null);
    this.inputLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Maps a changed property of the view model to its dirty-flag bit
  private boolean onChangeViewModel(ValidatedTextField viewModel, int fieldId) {
    // fieldId 0 means the whole object changed and shares bit 0x1 with setViewModel, which every
    // mask in executeBindings includes; each other id sets one bit that executeBindings pairs with
    // one view update, for example 82 to 0x10 for the enabled state and 152 to 0x80 for the text.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    if (fieldId == 344) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    if (fieldId == 84) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    if (fieldId == 153) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    if (fieldId == 82) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    if (fieldId == 144) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    if (fieldId == 236) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    if (fieldId == 152) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    // Ids not listed return false, so the framework schedules no rebind for them.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ValidatedTextField) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ValidatedTextField viewModel) {
    // Moves observation in slot 0 from the previous model to this one before storing it, so
    // changes from the old model no longer reach onFieldChange.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ValidatedTextField viewModel = this.viewModel;
    String inputTextValue;
    int textColor;
    int backgroundTint;
    boolean viewModelEnabled;
    String errorMessage;
    int viewModelMinLength;
    int viewModelMaxLength;
    int viewModelInputType;
    int viewModelHint;
    boolean passwordToggleEnabled;

    // 0x1ff covers bits 0x1 through 0x100; if none is set, every local takes its default and no
    // block below applies anything.
    if ((dirtyFlags & 0x1ffL) != 0) {
      // Each getter runs only when its own bit, the model bit 0x1 or the full bit 0x100 is set,
      // and a null model yields null text and zero for the numbers.
      inputTextValue = (dirtyFlags & 0x181L) != 0 && viewModel != null ? viewModel.getText() : null;
      if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
        viewModelMinLength = viewModel.getMinLength();
      } else {
        viewModelMinLength = 0;
      }
      if ((dirtyFlags & 0x109L) != 0) {
        if (viewModel != null) {
          viewModelInputType = viewModel.getInputType();
        } else {
          viewModelInputType = 0;
        }
        // 129 is the text password input type
        passwordToggleEnabled = viewModelInputType == 129;
      } else {
        viewModelInputType = 0;
        passwordToggleEnabled = false;
      }
      viewModelHint = (dirtyFlags & 0x121L) != 0 && viewModel != null ? viewModel.getHint() : 0;
      if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
        viewModelMaxLength = viewModel.getMaxLength();
      } else {
        viewModelMaxLength = 0;
      }
      // For example, a change reported with id 82 sets 0x10: enabledDirty is nonzero, getEnabled
      // returning true picks black text and a white tint, and the later blocks whose masks lack
      // 0x10 are skipped.
      long enabledDirty = dirtyFlags & 0x111L;
      if (enabledDirty != 0) {
        if (viewModel != null) {
          viewModelEnabled = viewModel.getEnabled();
        } else {
          viewModelEnabled = false;
        }
        if (enabledDirty != 0) {
          if (viewModelEnabled) {
            dirtyFlags |= 0x400L | 0x1000L;
          } else {
            dirtyFlags |= 0x200L | 0x800L;
          }
        }
        // A null model counts as disabled, giving dark_grey_three text on a transparent tint.
        textColor = getColorFromResource(this.editText,
            viewModelEnabled ? R.color.black : R.color.dark_grey_three);
        backgroundTint = getColorFromResource(this.editText,
            viewModelEnabled ? R.color.white : R.color.transparent);
      } else {
        textColor = 0;
        viewModelEnabled = false;
        backgroundTint = 0;
      }
      if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
        errorMessage = viewModel.getError();
      } else {
        errorMessage = null;
      }
    } else {
      errorMessage = null;
      inputTextValue = null;
      textColor = 0;
      viewModelHint = 0;
      viewModelEnabled = false;
      viewModelMaxLength = 0;
      viewModelInputType = 0;
      passwordToggleEnabled = false;
      backgroundTint = 0;
      viewModelMinLength = 0;
    }

    if ((dirtyFlags & 0x111L) != 0) {
      // setBackgroundTintList needs API 21, so on older devices the background tint is left as it
      // is.
      if (getBuildSdkInt() >= 21) {
        this.editText.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTint));
      }
      this.editText.setEnabled(viewModelEnabled);
      // Focusability follows the enabled state, so a disabled field cannot take focus.
      this.editText.setFocusable(viewModelEnabled);
      this.editText.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      this.editText.setHint(viewModelHint == 0 ? null : this.editText.getResources().getText(viewModelHint)); // 0: no hint
    }
    if ((dirtyFlags & 0x109L) != 0) {
      if (getBuildSdkInt() >= 3) {
        this.editText.setInputType(viewModelInputType);
      }
      this.inputLayout.setPasswordVisibilityToggleEnabled(passwordToggleEnabled);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      TextViewBindingAdapter.setMaxLength(this.editText, viewModelMaxLength);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // The adapter leaves the view untouched when it already shows equal text, so echoing the
      // model's own text back does not reset the cursor or loop.
      TextViewBindingAdapter.setText(this.editText, inputTextValue);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // The text watcher is attached only on a full rebind, which invalidateAll triggers from the
      // constructor; the listener field is initialised before that constructor body runs, so it is
      // never null here.
      TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, inputTextListener);
    }
    if ((dirtyFlags & 0x103L) != 0) {
      this.countLabel.setText(viewModelMinLength);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      // A null model gives a null error, which is passed straight to the layout.
      this.inputLayout.setError(errorMessage);
    }
  }

  // Writes text typed by the user back into the view model
  private InverseBindingListener inputTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs after the attached text watcher reports an edit, and when no model is set the typed
      // text is dropped.
      String viewModelText = TextViewBindingAdapter.getTextString(editText);
      ValidatedTextField viewModel = SearchFieldBinding.this.viewModel;
      if (viewModel != null) {
        viewModel.setText(viewModelText);
      }
    }
  };

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The full bit set by invalidateAll keeps this true until the first pass has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x100, which every mask in executeBindings includes and
      // which alone attaches the text watcher.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
