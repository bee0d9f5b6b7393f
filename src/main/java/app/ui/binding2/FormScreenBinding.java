/*
 * Abstract binding base for a form screen built from text fields, input layouts, a switch and two
 * buttons, all exposed as public final fields. It also holds a FormState and a ProfileHandler as
 * variables. A concrete subclass passes every view into the constructor in parameter order and
 * implements setProfile and setForm. getProfile and getForm simply return whatever the protected
 * variable fields hold.
 */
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

public abstract class FormScreenBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CoordinatorLayout contentView;
    /**
     * Each EditText field is paired with the XpoInputLayout field that holds it, e.g.
     * firstNameEditText with firstNameInput.
     */
    @NonNull
    public final Button saveButton;
    @NonNull
    public final XpoInputLayout dobInputLayout;
    @NonNull
    public final EditText firstNameEditText;
    @NonNull
    public final XpoInputLayout firstNameInput;
    @NonNull
    public final TextView fitnessTextView;
    @NonNull
    public final EditText errorInput;
    @NonNull
    public final XpoInputLayout genderInputLayout;
    @NonNull
    public final EditText dobInput;
    @NonNull
    public final XpoInputLayout lastNameInput;
    @NonNull
    public final TextView switchTitleText;
    @NonNull
    public final TextView switchSubtitleText;
    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView personalTextView;
    @NonNull
    public final EditText zipInput;
    @NonNull
    public final XpoInputLayout zipLayout;
    @NonNull
    public final EditText genderEditText;
    @NonNull
    public final XpoInputLayout shoeSizeLayout;
    @NonNull
    public final EditText shoeSizeEditText;
    @NonNull
    public final XpoInputLayout weightLayout;
    @NonNull
    public final EditText weightInput;
    @NonNull
    public final XpoInputLayout zipInputLayout;
    // variables
    @Nullable
    protected FormState mFormState;
    /**
     * Both variables start null and stay null until a subclass writes them, because nothing in
     * this class assigns them.
     */
    @Nullable
    protected ProfileHandler mProfileState;

    /**
     * The constructor only stores references and binds nothing. Parameter order must match the
     * subclass call exactly, because several neighbouring parameters share a type and a swap would
     * still compile. Example: errorInput and dobInput are both EditText.
     */
    protected FormScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull CoordinatorLayout contentView
        , @NonNull Button saveButton
        , @NonNull XpoInputLayout dobInputLayout
        , @NonNull EditText firstNameEditText
        , @NonNull XpoInputLayout firstNameInput
        , @NonNull TextView fitnessTextView
        , @NonNull EditText errorInput
        , @NonNull XpoInputLayout genderInputLayout
        , @NonNull EditText dobInput
        , @NonNull XpoInputLayout lastNameInput
        , @NonNull TextView switchTitleText
        , @NonNull TextView switchSubtitleText
        , @NonNull Switch toggleSwitch
        , @NonNull Button submitButton
        , @NonNull TextView personalTextView
        , @NonNull EditText zipInput
        , @NonNull XpoInputLayout zipLayout
        , @NonNull EditText genderEditText
        , @NonNull XpoInputLayout shoeSizeLayout
        , @NonNull EditText shoeSizeEditText
        , @NonNull XpoInputLayout weightLayout
        , @NonNull EditText weightInput
        , @NonNull XpoInputLayout zipInputLayout
    ) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes the observer slots
        // for the subclass.
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.saveButton = saveButton;
        this.dobInputLayout = dobInputLayout;
        this.firstNameEditText = firstNameEditText;
        this.firstNameInput = firstNameInput;
        this.fitnessTextView = fitnessTextView;
        this.errorInput = errorInput;
        this.genderInputLayout = genderInputLayout;
        this.dobInput = dobInput;
        this.lastNameInput = lastNameInput;
        this.switchTitleText = switchTitleText;
        this.switchSubtitleText = switchSubtitleText;
        this.toggleSwitch = toggleSwitch;
        this.submitButton = submitButton;
        this.personalTextView = personalTextView;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.genderEditText = genderEditText;
        this.shoeSizeLayout = shoeSizeLayout;
        this.shoeSizeEditText = shoeSizeEditText;
        this.weightLayout = weightLayout;
        this.weightInput = weightInput;
        this.zipInputLayout = zipInputLayout;
    }

    /**
     * Implementations decide whether and when the views reflect the new value; this class only
     * reads the stored field back.
     */
    public abstract void setProfile(@Nullable ProfileHandler Profile);
    public abstract void setForm(@Nullable FormState Form);

    /**
     * Returns mProfileState rather than anything read from the views, so it reflects the last
     * setProfile only if the subclass stored the value there.
     */
    @Nullable
    public ProfileHandler getProfile() {
        return mProfileState;
    }

    /**
     * Likewise returns mFormState, which is only as current as the subclass's setForm keeps it.
     */
    @Nullable
    public FormState getForm() {
        return mFormState;
    }
}
