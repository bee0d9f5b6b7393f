/*
 * Binds a promo-code entry form made of a text field, a submit button, a progress bar and an icon,
 * driven by one text and three flags. Setters store a value, set a dirty bit and request a rebind;
 * executeBindings applies only the updates whose masks match. Typing flows the other way through
 * mTextWatcher, which calls setText with the field's current contents, so the stored text follows
 * the edit field. Bit 0x10 from invalidateAll matches every mask and is also the only bit that
 * attaches that watcher.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPromoCodeBinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.VisibilityUtil;
import app.ui.binding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.myperformanceiq.yogasix.R;

public class LoginFormBinding2 extends ItemPromoCodeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title view is found by ID, at slot 6; slots 0 to 5 are tagged views.
        sViewsWithIds.put(R.id.title_text_view, 6);
    }

    /**
     * Fired by the watcher that executeBindings registers on promoEditText; on each change it
     * copies the field's string into the binding through setText, which marks bit 0x1.
     */
    private InverseBindingListener mTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String currentExtraText = TextViewBindingAdapter.getTextString(promoEditText);
            String previousExtraText = text;
            boolean flag = (LoginFormBinding2.this != null);
            if (flag) {
                LoginFormBinding2.this.setText(currentExtraText);
            }
        }
    };
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public LoginFormBinding2(DataBindingComponent bindingComponent,

                             View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7,
                        sIncludes, sViewsWithIds));
    }

    private LoginFormBinding2(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (ProgressBar) bindings[5],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[1],
                (ImageView) bindings[4],
                (TextView) bindings[6]
        );
        // Throws during construction when bindingComponent is null.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.submitButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.progress.setTag(null);
        this.promoEditText.setTag(null);
        this.inputLayout.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnabled(boolean item) {
        // Stored in isValid under bit 0x4, which sets the enabled state of the button and the
        // input layout.
        this.isValid = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setValid(boolean item) {
        // Stored in isEnabled under bit 0x8, which shows or hides the progress bar.
        this.isEnabled = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setText(String item) {
        this.text = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(boolean item) {
        // Bit 0x2 drives the icon's visibility.
        this.isLoading = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        boolean loadingState = this.isLoading;
        boolean validState = this.isValid;
        boolean valid = this.isEnabled;
        boolean validStateInverse = false;

        // Example: setEnabled(false) alone gives flags 0x4, which matches 0x14, so both views are
        // disabled; the text and visibility updates are skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            validStateInverse = !validState;
            this.submitButton.setEnabled(validState);
            // The input layout is enabled together with the submit button.
            this.inputLayout.setEnabled(validState);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.progress.setVisibility(VisibilityUtil.toVisibility(valid));
        }
        // When this write follows a watcher callback, the adapter finds the text unchanged and
        // leaves the field alone, so typing does not echo back into the view.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.promoEditText, text);
        }
        // Only a full invalidate reaches here, so the watcher is attached once at construction
        // rather than on every text change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.promoEditText, null, null, null, mTextWatcher);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.icon.setVisibility(VisibilityUtil.toVisibility(loadingState));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10, which every mask in executeBindings includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
