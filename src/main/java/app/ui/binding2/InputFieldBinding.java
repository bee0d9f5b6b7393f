/*
 * Holds the three child views of the input field layout: the edit text, its surrounding input
 * layout and the title label. inflate creates the layout and delegates to bind, which resolves
 * each child by id and fails as soon as one is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final CommonView root;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout layoutInput;

  @NonNull
  public final CommonLabel lblTitle;

  private InputFieldBinding(@NonNull CommonView root, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout layoutInput, @NonNull CommonLabel lblTitle) {
    this.root = root;
    this.editText = editText;
    this.layoutInput = layoutInput;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return root;
  }

  /**
   * Stops at the first child not found and throws NullPointerException naming that id's resource
   * entry. A root that is not a CommonView fails at the cast.
   */
  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      TextInputLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new InputFieldBinding((CommonView) rootView, editText, layoutInput, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The view is then added explicitly only when the caller asks, so bind always receives
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.xpass_layout_input, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return InputFieldBinding.bind(root);
  }
}
