/*
 * Resolves the child views of an action dialog layout from an already inflated root and keeps them
 * in final fields, so callers reach the two buttons, two labels, bottom container and content
 * layout without repeated lookups. bind is the only way to build an instance, and the private
 * constructor just stores what bind found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonView;

public final class ActionDialogBinding2 implements ViewBinding {
  @NonNull
  private final CommonView root;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final CommonView layoutBottom;

  @NonNull
  public final TextView lblBodyText;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  private ActionDialogBinding2(@NonNull CommonView root, @NonNull Button btnPrimary,
      @NonNull Button btnSecondary, @NonNull CommonView layoutBottom,
      @NonNull TextView lblBodyText, @NonNull TextView lblTitle,
      @NonNull ConstraintLayout viewContent) {
    this.root = root;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.layoutBottom = layoutBottom;
    this.lblBodyText = lblBodyText;
    this.lblTitle = lblTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return root;
  }

  /**
   * Looks up each required child in turn. The first lookup that returns null breaks out of the
   * labelled block with id still holding that child's id, so the exception names exactly the
   * missing view. A root that is not a CommonView fails with ClassCastException at the cast.
   */
  @NonNull
  public static ActionDialogBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      CommonView layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lblBodyText;
      TextView lblBodyText = ViewBindings.findChildViewById(rootView, id);
      if (lblBodyText == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new ActionDialogBinding2((CommonView) rootView, btnPrimary, btnSecondary, layoutBottom,
          lblBodyText, lblTitle, viewContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
