package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.account.factory.FormState;
import app.account.factory.ProfileHandler;
import com.cyvator.widget.XpoInputLayout;

/**
 * Base for a form layout with eight input fields and their layouts, a switch and a button.
 */
public abstract class FormScreenBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Each editText field is paired with the inputLayout field of the same suffix, e.g. editText3
     * with inputLayout3.
     */
    @NonNull
    public final EditText editText;
    @NonNull
    public final XpoInputLayout inputLayout;
    @NonNull
    public final EditText editText1;
    @NonNull
    public final XpoInputLayout inputLayout1;
    @NonNull
    public final TextView textView;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final XpoInputLayout inputLayout2;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final XpoInputLayout inputLayout3;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final Switch switchControl;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final EditText editText4;
    @NonNull
    public final XpoInputLayout inputLayout4;
    @NonNull
    public final EditText editText5;
    @NonNull
    public final XpoInputLayout inputLayout5;
    @NonNull
    public final EditText editText6;
    @NonNull
    public final XpoInputLayout inputLayout6;
    @NonNull
    public final EditText editText7;
    @NonNull
    public final XpoInputLayout inputLayout7;
    // variables
    @Nullable
    protected FormState mFormState;
    @Nullable
    protected ProfileHandler mProfileState;

    /**
     * Argument order must match the generated subclass's bindings array; a swapped pair of
     * same-typed views would compile but bind the wrong view.
     */
    protected FormScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull CoordinatorLayout coordinatorLayout
        , @NonNull EditText editText
        , @NonNull XpoInputLayout inputLayout
        , @NonNull EditText editText1
        , @NonNull XpoInputLayout inputLayout1
        , @NonNull TextView textView
        , @NonNull EditText editText2
        , @NonNull XpoInputLayout inputLayout2
        , @NonNull EditText editText3
        , @NonNull XpoInputLayout inputLayout3
        , @NonNull TextView textView1
        , @NonNull TextView textView2
        , @NonNull Switch switchControl
        , @NonNull Button button
        , @NonNull TextView textView3
        , @NonNull EditText editText4
        , @NonNull XpoInputLayout inputLayout4
        , @NonNull EditText editText5
        , @NonNull XpoInputLayout inputLayout5
        , @NonNull EditText editText6
        , @NonNull XpoInputLayout inputLayout6
        , @NonNull EditText editText7
        , @NonNull XpoInputLayout inputLayout7
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.editText1 = editText1;
        this.inputLayout1 = inputLayout1;
        this.textView = textView;
        this.editText2 = editText2;
        this.inputLayout2 = inputLayout2;
        this.editText3 = editText3;
        this.inputLayout3 = inputLayout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.switchControl = switchControl;
        this.button = button;
        this.textView3 = textView3;
        this.editText4 = editText4;
        this.inputLayout4 = inputLayout4;
        this.editText5 = editText5;
        this.inputLayout5 = inputLayout5;
        this.editText6 = editText6;
        this.inputLayout6 = inputLayout6;
        this.editText7 = editText7;
        this.inputLayout7 = inputLayout7;
    }

    /**
     * setProfile and setForm are expected to fill mProfileState and mFormState.
     */
    public abstract void setProfile(@Nullable ProfileHandler Profile);
    public abstract void setForm(@Nullable FormState Form);
}
