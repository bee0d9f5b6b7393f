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
    public final ViewModelBinding include1;
    @NonNull
    public final ViewModelBinding include2;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ViewModelBinding include3;
    @NonNull
    public final Button button;
    @NonNull
    public final ViewModelBinding include4;
    @NonNull
    public final ViewModelBinding include5;
    @NonNull
    public final Button button2;
    @NonNull
    public final TextInputEditText inputText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView1;
    // variables
    @Nullable
    protected RegistrationViewModel mCardState;
    @Nullable
    protected EmailCheckView mPaymentState;

    /**
     * Includes and views are passed positionally; the five ViewModelBinding arguments are
     * interchangeable to the compiler, so order matters.
     */
    protected FragmentRegisterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ViewModelBinding include1
        , @NonNull ViewModelBinding include2
        , @NonNull TextView textView
        , @NonNull ViewModelBinding include3
        , @NonNull Button button
        , @NonNull ViewModelBinding include4
        , @NonNull ViewModelBinding include5
        , @NonNull Button button2
        , @NonNull TextInputEditText inputText
        , @NonNull TextInputLayout inputLayout
        , @NonNull RelativeLayout relativeLayout
        , @NonNull TextView textView1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.include1 = include1;
        this.include2 = include2;
        this.textView = textView;
        this.include3 = include3;
        this.button = button;
        this.include4 = include4;
        this.include5 = include5;
        this.button2 = button2;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
    }

    /**
     * setCard and setPayment are expected to fill mCardState and mPaymentState.
     */
    public abstract void setCard(@Nullable RegistrationViewModel Card);
    public abstract void setPayment(@Nullable EmailCheckView Payment);
}
