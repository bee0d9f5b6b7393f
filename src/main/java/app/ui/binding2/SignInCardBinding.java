/*
 * Drives a sign-in card: a title text, an action button whose label and click listener come from
 * setters, and the card's own visibility, derived from an enabled flag. Each setter records its
 * value, sets one dirty bit (0x1 listener, 0x2 text, 0x4 checked, 0x8 enabled) and requests a
 * rebind; invalidateAll sets 0x10. executeBindings takes and clears the bits under the lock and
 * updates only the views whose mask contains a set bit. Each mask pairs one setter bit with 0x10,
 * and the constructor ends with invalidateAll, so every view is written on the first pass.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemAuthenticatedStudioBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityUtils;

import com.myperformanceiq.yogasix.R;

public class SignInCardBinding extends ItemAuthenticatedStudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    @Nullable
    private SignInCardBinding.ClickListenerWrapper clickWrapper;
    // state
    private long dirtyFlags = -1;

    public SignInCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up 3 tagged views, which the private constructor reads as the card,
        // title and button at indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SignInCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask of executeBindings (0x11, 0x12, 0x14, 0x18), so a full rebind
            // refreshes all four updates.
            dirtyFlags = 0x10;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together inside the lock means a setter called during this
        // pass leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String text = mText;
        boolean checked = mChecked;
        boolean enabled = mEnabled;

        boolean cardVisibilityBooleanEnabled = false;
        java.lang.String actionButtonResourcesGetStringCheckedStringSignUpStringSignIn = null;
        SignInCardBinding.ClickListenerWrapper onClickWrapper = null;


        // A null listener skips wrapping and leaves onClickWrapper null, which clears the button's
        // listener further down. A later non-null listener re-points the same wrapper instead of
        // creating another.
        if ((dirtyFlags & 0x11L) != 0 && onClick != null) {
            if (clickWrapper == null) {
                clickWrapper = new SignInCardBinding.ClickListenerWrapper();
            }
            onClickWrapper = clickWrapper.wrap(onClick);
        }
        // For example, setChecked(true) sets 0x4, which matches 0x14, so the button text becomes
        // sign_up; checked false gives sign_in. Masks 0x11, 0x12 and 0x18 miss, so the listener,
        // title and card visibility keep their current values.
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (checked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                actionButtonResourcesGetStringCheckedStringSignUpStringSignIn = checked ? actionButton.getResources().getString(R.string.sign_up) : actionButton.getResources().getString(R.string.sign_in);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // toVisibility receives the negation of enabled: setEnabled(true) passes false,
                // and setEnabled(false) passes true.
                cardVisibilityBooleanEnabled = !enabled;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.card.setVisibility(VisibilityUtils.toVisibility(cardVisibilityBooleanEnabled));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
        // Runs for a listener change or a full rebind; a null onClickWrapper here removes any
        // listener set earlier.
        if ((dirtyFlags & 0x11L) != 0) {
            this.actionButton.setOnClickListener(onClickWrapper);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonResourcesGetStringCheckedStringSignUpStringSignIn);
        }
    }

    /**
     * A single listener object shared across rebinds. wrap stores the target and returns null for
     * a null one, so its result can go straight to setOnClickListener.
     */
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        public SignInCardBinding.ClickListenerWrapper wrap(
                android.view.View.OnClickListener target) {
            this.delegate = target;
            if (target == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            // delegate is set whenever this wrapper is installed, because executeBindings installs
            // it only after wrapping a non-null listener.
            this.delegate.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
