/*
 * Holds the views of a form whose email, name, password and phone fields are included layouts
 * exposed as ViewModelBinding. It also holds a studio name input, a studio title, two buttons and
 * a RelativeLayout container. Two bound values, a RegistrationViewModel and an EmailCheckView, are
 * set by subclasses through setPayment and setRv and read back through getPayment and getRv.
 */
package databinding;

import app.ui.binding2.ViewModelBinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.onboarding2.EmailCheckView;
import app.onboarding2.RegistrationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for a payment form with five included layouts, two buttons and a text input.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ViewModelBinding email;
    /**
     * Included layouts are held as child bindings rather than views, so each has its own views and
     * variables.
     */
    @NonNull
    public final ViewModelBinding firstName;
    @NonNull
    public final TextView studioTitleView;
    @NonNull
    public final ViewModelBinding lastName;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ViewModelBinding password;
    @NonNull
    public final ViewModelBinding phoneNumber;
    /**
     * A second Button beside submitButton; the two share a type, so the constructor order decides
     * which is which.
     */
    @NonNull
    public final Button studioButton;
    @NonNull
    public final TextInputEditText studioNameInput;
    @NonNull
    public final TextInputLayout studioInputLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView1;
    // variables
    @Nullable
    protected RegistrationViewModel mCardState;
    /**
     * Stored under this name and returned by getRv.
     */
    @Nullable
    protected EmailCheckView mPaymentState;

    /**
     * Includes and views are passed positionally; the five ViewModelBinding arguments are
     * interchangeable to the compiler, so order matters.
     */
    protected FragmentRegisterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ViewModelBinding email
        , @NonNull ViewModelBinding firstName
        , @NonNull TextView studioTitleView
        , @NonNull ViewModelBinding lastName
        , @NonNull Button submitButton
        , @NonNull ViewModelBinding password
        , @NonNull ViewModelBinding phoneNumber
        , @NonNull Button studioButton
        , @NonNull TextInputEditText studioNameInput
        , @NonNull TextInputLayout studioInputLayout
        , @NonNull RelativeLayout relativeLayout
        , @NonNull TextView textView1
    ) {
        // Every argument is stored once in a final field, so the binding's view references cannot
        // change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.email = email;
        this.firstName = firstName;
        this.studioTitleView = studioTitleView;
        this.lastName = lastName;
        this.submitButton = submitButton;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.studioButton = studioButton;
        this.studioNameInput = studioNameInput;
        this.studioInputLayout = studioInputLayout;
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
    }

    /**
     * setCard and setPayment are expected to fill mCardState and mPaymentState.
     */
    public abstract void setPayment(@Nullable RegistrationViewModel payment);
    /**
     * Takes an EmailCheckView; getRv returns the value kept in mPaymentState.
     */
    public abstract void setRv(@Nullable EmailCheckView rv);

    /**
     * Reads mCardState, the field typed RegistrationViewModel, so it returns whatever a subclass
     * last wrote there, or null.
     */
    @Nullable
    public RegistrationViewModel getPayment() {
        return mCardState;
    }

    @Nullable
    public EmailCheckView getRv() {
        return mPaymentState;
    }
}
