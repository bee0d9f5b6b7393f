/*
 * Binds a details form built from eight plain views and four included copies of the same
 * input-field layout, each held as its own child binding. The constructor registers the four
 * children with setContainedBinding, and invalidateAll and hasPendingBindings forward to every
 * child. setSecondaryForm supplies the form object whose field states executeBindings hands to the
 * children, and each child is then rebound at once through executeBindingsOn.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.onboarding.RefreshableView;
import app.onboarding.YourDetailsViewModel;
import app.ui.binding2.ViewModelBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.myperformanceiq.yogasix.R;
import databinding.FragmentYourDetailsBinding;

/**
 * Binds the your-details form with four included input fields.
 */
public class FragmentYourDetailsBindingImpl extends FragmentYourDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // There are 13 slots: the root at 0, eight views at 1 to 8 and the four includes at 9 to
        // 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // All four includes hang off the root at index 0 and have the same layout name, so each
        // one is told apart only by its slot number, 9 to 12.
        sIncludes.setIncludes(0, new String[] {"part_input_text", "part_input_text", "part_input_text", "part_input_text"},
            new int[] {9, 10, 11, 12},
            new int[] {R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text, R.layout.part_input_text});
    }

    @NonNull
    private final FrameLayout mboundView0;

    // One bit per setter; bit 0x4 asks for a full rebind.
    private long mDirtyFlags = -1;

    public FragmentYourDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentYourDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count passed to the base. The casts must follow the base
        // constructor's parameter order, which mixes the included bindings at slots 9 to 12 in
        // among the plain views.
        super(bindingComponent, root, 4
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[3]
            , (ViewModelBinding) bindings[9]
            , (ViewModelBinding) bindings[10]
            , (Button) bindings[4]
            , (ViewModelBinding) bindings[11]
            , (ViewModelBinding) bindings[12]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emailEditText.setTag(null);
        this.emailLayout.setTag(null);
        this.errorText.setTag(null);
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.formContainer.setTag(null);
        this.hintText.setTag(null);
        // Marks each included binding as contained by this one, so it is rebound as part of this
        // binding rather than on its own schedule.
        setContainedBinding(this.firstName);
        setContainedBinding(this.phoneNumber);
        setContainedBinding(this.lastName);
        setContainedBinding(this.password);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Each child is invalidated too, so a full rebind also rewrites all four input fields.
        firstName.invalidateAll();
        phoneNumber.invalidateAll();
        lastName.invalidateAll();
        password.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending changes counts as pending here even when this binding's
        // bits are clear.
        if (firstName.hasPendingBindings()) {
            return true;
        }
        if (phoneNumber.hasPendingBindings()) {
            return true;
        }
        if (lastName.hasPendingBindings()) {
            return true;
        }
        if (password.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }

    @Override
    public void setPrimaryForm(@Nullable RefreshableView primaryForm) {
        this.primaryForm = primaryForm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSecondaryForm(@Nullable YourDetailsViewModel secondaryForm) {
        this.secondaryForm = secondaryForm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each included field shows its field of the form
        if ((dirtyFlags & 0x6L) != 0 && secondaryForm != null) {
            firstName.setViewModel(secondaryForm.getFirstNameState());
            lastName.setViewModel(secondaryForm.getLastNameState());
            phoneNumber.setViewModel(secondaryForm.getPhoneState());
            password.setViewModel(secondaryForm.getPasswordState());
        }
        // These run even when no bit was set, so changes made through the children's own setters
        // are applied in this same pass.
        executeBindingsOn(firstName);
        executeBindingsOn(phoneNumber);
        executeBindingsOn(lastName);
        executeBindingsOn(password);
    }
}
