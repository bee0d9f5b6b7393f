/*
 * Binds an error dialog layout whose root is a CommonView, finding its dismiss button, alert
 * image, error label and content view by ID. bind() looks each one up in a fixed order and throws
 * a NullPointerException naming the first ID it cannot find, so a returned binding holds all four
 * views. The root is reused as the container field, and getRoot() returns it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonView container;

  @NonNull
  public final CommonImageButton btnDismiss;

  @NonNull
  public final CommonImageView imgAlert;

  @NonNull
  public final CommonLabel lblErrorText;

  @NonNull
  public final CommonView viewContent;

  private ErrorDialogBinding(@NonNull CommonView rootView, @NonNull CommonView container,
      @NonNull CommonImageButton btnDismiss, @NonNull CommonImageView imgAlert, @NonNull
      CommonLabel lblErrorText, @NonNull CommonView viewContent) {
    this.rootView = rootView;
    this.container = container;
    this.btnDismiss = btnDismiss;
    this.imgAlert = imgAlert;
    this.lblErrorText = lblErrorText;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the view that was not found.
    // For example, if imgAlert is absent, id is R.id.imgAlert and the exception message names that
    // resource.
    missingId: {
      id = R.id.btnDismiss;
      CommonImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      CommonImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.lblErrorText;
      CommonLabel lblErrorText = ViewBindings.findChildViewById(rootView, id);
      if (lblErrorText == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CommonView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root view also serves as the container.
      CommonView container = (CommonView) rootView;

      // Both casts throw ClassCastException if the passed root is not a CommonView.
      return new ErrorDialogBinding((CommonView) rootView, container, btnDismiss, imgAlert, lblErrorText,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
