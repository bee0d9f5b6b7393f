/*
 * Holds the views of a details form whose name, phone and password fields are included layouts
 * exposed as ViewModelBinding. Alongside them are direct email and password inputs, an error text,
 * a hint, a submit button and a RelativeLayout container. Two bound values, a RefreshableView and
 * a YourDetailsViewModel, are stored by subclasses and read back through matching getters.
 */
package databinding;

import app.ui.binding2.ViewModelBinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.onboarding.RefreshableView;
import app.onboarding.YourDetailsViewModel;

/**
 * Data binding base for a details form holding two bound forms and several included field layouts.
 */
public abstract class FragmentYourDetailsBinding extends ViewDataBinding {
  /**
   * Null until setSecondaryForm runs in a subclass, and returned unchanged by getSecondaryForm.
   */
  protected YourDetailsViewModel secondaryForm;

  /**
   * Null until setPrimaryForm runs in a subclass, and returned unchanged by getPrimaryForm.
   */
  protected RefreshableView primaryForm;

  public final TextInputEditText emailEditText;

  public final TextInputLayout emailLayout;

  public final TextView errorText;

  /**
   * The name, phone, address and city fields are included layouts, each exposed as a
   * ViewModelBinding.
   */
  public final ViewModelBinding firstName;

  public final ViewModelBinding phoneNumber;

  public final Button submitButton;

  public final ViewModelBinding lastName;

  public final ViewModelBinding password;

  /**
   * Exposed as a plain TextInputEditText, unlike the password field, which is an included
   * ViewModelBinding.
   */
  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final RelativeLayout formContainer;

  public final TextView hintText;

  /**
   * Subclasses must pass the views in this exact parameter order; several share the same type, so
   * a swap would still compile.
   */
  protected FragmentYourDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailEditText, TextInputLayout emailLayout, TextView errorText,
      ViewModelBinding firstName, ViewModelBinding phoneNumber, Button submitButton,
      ViewModelBinding lastName, ViewModelBinding password, TextInputEditText passwordInput,
      TextInputLayout passwordLayout, RelativeLayout formContainer, TextView hintText) {
    // Every view field is final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument lands in the field of the same name with no null check, so a null view passed
    // here stays null in a final field.
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.errorText = errorText;
    this.firstName = firstName;
    this.phoneNumber = phoneNumber;
    this.submitButton = submitButton;
    this.lastName = lastName;
    this.password = password;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.formContainer = formContainer;
    this.hintText = hintText;
  }

  public abstract void setPrimaryForm(RefreshableView primaryForm);

  /**
   * A plain field read with no view access.
   */
  public RefreshableView getPrimaryForm() {
    return primaryForm;
  }

  public abstract void setSecondaryForm(YourDetailsViewModel secondaryForm);

  public YourDetailsViewModel getSecondaryForm() {
    return secondaryForm;
  }
}
