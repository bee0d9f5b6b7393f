/*
 * Binds the login screen's views to four pushed values and a RegistrationView using the data
 * binding library's dirty-flag scheme. Each typed setter stores its value, sets one bit in
 * mDirtyFlags under the object's lock, notifies observers and asks for a rebind. executeBindings
 * later takes the flags, clears them, and updates only the views whose mask overlaps the captured
 * bits. invalidateAll sets the full-rebind bit 0x20, and that pass attaches the four ClickHandler
 * listeners. Each listener sends its numeric id back into onClick, which reads the view model at
 * click time. The included app bar binding is rebound, and checked for pending work, together with
 * this one.
 */
package app.ui.binding2;

import databinding.FragmentLoginBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.BillingListener;
import com.cyvator.core.RationaleCallback;
import app.onboarding2.RegistrationView;
import app.ui.binding.VisibilityUtil;

public class LoginBinding extends FragmentLoginBinding implements ClickHandler.ClickListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRootFrame;
    private final GreetingAppbarBinding mAppBarLayout;
    private final LinearLayout mSignInContainer;
    private final TextView mStudioName;
    private final Button emailButton;
    private final ProgressBar mProgress;
    private final View.OnClickListener mEmailClickListener;
    private final View.OnClickListener mStudioClickListener;
    private final View.OnClickListener mSubtitleClickListener;
    private final View.OnClickListener mSignInClickListener;
    private long mDirtyFlags;

    static {
        // The view array has 14 slots. Slot 1 hosts the included app bar layout, whose binding is
        // stored at slot 9.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_greeting_appbar"}, new int[]{9},
                new int[]{R.layout.layout_greeting_appbar});
        // Views that have ids but no binding expressions are mapped to slots 10 to 13, so the
        // private constructor can pass them to the superclass by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_title, 10);
        sViewsWithIds.put(R.id.email_input_layout, 11);
        sViewsWithIds.put(R.id.password_edit_text, 12);
        sViewsWithIds.put(R.id.studio_change, 13);
    }

    public LoginBinding(DataBindingComponent component, View root) {
        // mapBindings walks the inflated root and fills a 14-slot array from the two static
        // tables. The private constructor then casts each entry by its slot number.
        this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is told there are zero observable local fields, so no field change ever
        // needs handling.
        return false;
    }

    @Override
    public void setLoading(boolean Loading) {
        // The flag is stored in mPasswordVisible with bit 0x2. executeBindings reads it through
        // mask 0x22 to enable the submit button.
        this.mPasswordVisible = Loading;
        // The flag update is locked because executeBindings reads and clears mDirtyFlags under the
        // same monitor; without the lock, a bit set during that step could be lost.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setEmail(String Email) {
        // The value is stored in mPassword with bit 0x8. Mask 0x28 then copies it into emailField.
        this.mPassword = Email;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RegistrationView ViewModel) {
        // Bit 0x1 is not tested by any mask in executeBindings. The view model is only read when a
        // click arrives in onClick.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setPasswordVisible(boolean passwordVisible) {
        // The flag is stored in mLoading with bit 0x10. Mask 0x30 uses it to drive the progress
        // bar, the submit button's visibility and the password layout's enabled state.
        this.mLoading = passwordVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setPassword(String Password) {
        // The value is stored in mEmail with bit 0x4. Mask 0x24 formats it into both the studio
        // name text and the app bar subtitle.
        this.mEmail = Password;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(323);
        super.requestRebind();
    }

    // Dispatches a click to the view model according to the listener's id.
    @Override
    public final void onClick(int i, View view) {
        boolean nonNull;
        // Ids match the ClickHandler instances built in the constructor: 1 is the app bar
        // navigation, 2 the sign-in container, 3 the email button and 4 the submit button. A null
        // view model makes any click a no-op, and an unknown id falls through without effect.
        switch (i) {
            case 1: {
                final RegistrationView viewModelListener = mViewModel;
                nonNull = (viewModelListener != null ? true : false);
                if (nonNull) {
                    viewModelListener.onAction();
                    return;
                }
                return;
            }
            case 2: {
                final RegistrationView viewModel2 = mViewModel;
                nonNull = (viewModel2 != null ? true : false);
                if (nonNull) {
                    viewModel2.onContinue();
                    return;
                }
                return;
            }
            case 3: {
                final RegistrationView viewModel3 = mViewModel;
                nonNull = (viewModel3 != null ? true : false);
                if (nonNull) {
                    viewModel3.onBack();
                    return;
                }
                return;
            }
            case 4: {
                // Assigning the view model to a RationaleCallback local compiles only because
                // RegistrationView is a subtype of that callback, so no cast is needed.
                final RationaleCallback mViewModel = this.mViewModel;
                nonNull = (mViewModel != null ? true : false);
                if (nonNull) {
                    mViewModel.onRationaleShown();
                    return;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        final boolean mPasswordVisible;
        boolean hasPendingBindings;
        String resources = null;
        String string = null;
        // Flags are taken and cleared in one locked step. Setter calls made during this pass
        // therefore set fresh bits and lead to another pass instead of being dropped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        mPasswordVisible = this.mPasswordVisible;
        final String mEmail = this.mEmail;
        final String mPassword = this.mPassword;
        final boolean mLoading = this.mLoading;
        // Each mask pairs a setter bit with the full-rebind bit 0x20, so after invalidateAll every
        // branch runs. For example, setPassword alone leaves 0x4: that hits 0x24 and reformats the
        // two strings, but skips 0x28 and 0x30.
        final long mDirtyFlags2 = mDirtyFlags & 0x24L;
        if (mDirtyFlags2 != 0L) {
            // Both strings are formatted with the same mEmail argument, one through the studio
            // name view's resources and one through the root view's resources.
            resources = this.mStudioName.getResources().getString(R.string.login_studio_name, new Object[]{mEmail});
            string = this.getRoot().getResources().getString(R.string.login_title, new Object[]{mEmail});
        }
        final long mDirtyFlags3 = mDirtyFlags & 0x28L;
        hasPendingBindings = false;
        if ((mDirtyFlags & 0x30L) != 0L) {
            // This local is simply the negation of mLoading. When loading is false, the submit
            // button is shown and the password layout is enabled; while loading, the reverse
            // applies.
            hasPendingBindings = !mLoading;
        }
        if (mDirtyFlags3 != 0L) {
            TextViewBindingAdapter.setText(this.emailField, mPassword);
        }
        // Listeners and static texts are bound only on a full rebind.
        if ((mDirtyFlags & 0x20L) != 0L) {
            this.mAppBarLayout.setNavClickListener(this.mSignInClickListener);
            this.mAppBarLayout.setDate(this.getRoot().getResources().getString(R.string.login_subtitle));
            this.mSignInContainer.setOnClickListener(this.mSubtitleClickListener);
            this.emailButton.setOnClickListener(this.mEmailClickListener);
            this.submitButton.setOnClickListener(this.mStudioClickListener);
        }
        if ((mDirtyFlags & 0x24L) != 0L) {
            this.mAppBarLayout.setSubtitle(string);
            TextViewBindingAdapter.setText(this.mStudioName, resources);
        }
        if ((mDirtyFlags & 0x30L) != 0L) {
            this.mProgress.setVisibility(VisibilityUtil.toVisibility(mLoading));
            this.submitButton.setVisibility(VisibilityUtil.toVisibility(hasPendingBindings));
            this.passwordLayout.setEnabled(hasPendingBindings);
        }
        if ((mDirtyFlags & 0x22L) != 0L) {
            this.submitButton.setEnabled(mPasswordVisible);
        }
        // The included app bar runs its own pending bindings after receiving the setter values
        // above, so those values reach its views in this same pass.
        ViewDataBinding.executeBindingsOn(this.mAppBarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included app bar also counts, so a caller that flushes bindings
        // covers both.
        if (this.mAppBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed. Only bit 0x20 is needed because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 32L;
        }
        this.mAppBarLayout.invalidateAll();
        this.requestRebind();
    }

    private LoginBinding(DataBindingComponent component, View root, Object[] object) {
        super(component, root, 0, (CoordinatorLayout) object[1],
                (TextInputEditText) object[2], (TextInputLayout) object[11], (TextView) object[10],
                (Button) object[7], (TextInputEditText) object[12],
                (TextInputLayout) object[3], (TextView) object[13]);
        // The flags start as all ones, and the invalidateAll call at the end of the constructor
        // narrows them to 0x20.
        this.mDirtyFlags = -1L;
        // The tags that mapBindings used to find the bound views are cleared once those views are
        // captured.
        this.contentView.setTag(null);
        this.emailField.setTag(null);
        this.mRootFrame = (FrameLayout) object[0];
        this.mRootFrame.setTag(null);
        this.mAppBarLayout = (GreetingAppbarBinding) object[9];
        // Registering the included binding links it to this one as a contained child.
        this.setContainedBinding(this.mAppBarLayout);
        this.mSignInContainer = (LinearLayout) object[4];
        this.mSignInContainer.setTag(null);
        this.mStudioName = (TextView) object[5];
        this.mStudioName.setTag(null);
        this.emailButton = (Button) object[6];
        this.emailButton.setTag(null);
        this.mProgress = (ProgressBar) object[8];
        this.mProgress.setTag(null);
        this.submitButton.setTag(null);
        this.passwordLayout.setTag(null);
        this.setRootTag(root);
        // The email button (id 3) calls onBack, the submit button (id 4) onRationaleShown, the
        // sign-in container (id 2) onContinue, and the app bar navigation (id 1) onAction.
        this.mEmailClickListener = new ClickHandler(this, 3);
        this.mStudioClickListener = new ClickHandler(this, 4);
        this.mSubtitleClickListener = new ClickHandler(this, 2);
        this.mSignInClickListener = new ClickHandler(this, 1);
        // Schedules the first full pass, so every view gets its initial values and listeners.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
