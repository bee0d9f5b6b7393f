/*
 * Declares the views and bound values of a sign-in form with email and password fields, a submit
 * button and two text labels. Concrete subclasses implement the abstract setters and apply the
 * stored values, while the getters here only read the protected fields back. The presenter
 * accessors are aliases that route through the view-model variable, so one field serves both
 * names.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract data-binding base for an email and password form; loading, visibility and text values
 * are layout variables set through the setters below.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout contentView;

    @NonNull
    public final TextInputEditText emailField;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView subtitle;

    /**
     * Written by subclass implementations of setViewModel and read back by getPresenter.
     */
    @Nullable
    protected app.onboarding2.RegistrationView mViewModel;

    /**
     * Primitive variables default to false until set.
     */
    protected boolean mLoading;

    /**
     * Email and password hold variable values for binding and are null until set.
     */
    @Nullable
    protected String mEmail;

    protected boolean mPasswordVisible;

    @Nullable
    protected String mPassword;

    /**
     * Parameter order must match the positional arguments a subclass passes; the two
     * TextInputEditText and two TextView parameters share types, so a swap would still compile.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout contentView
        , TextInputEditText emailField
        , TextInputLayout emailLayout
        , TextView title
        , Button submitButton
        , TextInputEditText passwordEditText
        , TextInputLayout passwordLayout
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.title = title;
        this.submitButton = submitButton;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.subtitle = subtitle;
    }
    public abstract void setLoading(boolean Loading);

  public boolean getLoading() {
    return mLoading;
  }
    public abstract void setEmail(@Nullable String Email);

  @Nullable public String getEmail() {
    return mEmail;
  }
    public abstract void setViewModel(@Nullable app.onboarding2.RegistrationView ViewModel);
    /**
     * getPresenter and setPresenter add no state of their own: setPresenter forwards to the
     * abstract setViewModel and getPresenter reads mViewModel, so a value set under either name is
     * visible under both.
     */
    public app.onboarding2.RegistrationView getPresenter() { return mViewModel; }
    public void setPresenter(app.onboarding2.RegistrationView presenter) { setViewModel(presenter); }
    public abstract void setPasswordVisible(boolean PasswordVisible);

  public boolean getPasswordVisible() {
    return mPasswordVisible;
  }
    public abstract void setPassword(@Nullable String Password);

  @Nullable public String getPassword() {
    return mPassword;
  }
}
