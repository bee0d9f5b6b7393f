/*
 * Binds the alert layout's LinearLayout root to its two buttons, its state image and its two
 * labels. bind looks each child up by id in a fixed order. It either returns a fully populated
 * binding or throws NullPointerException naming the first id it could not find, so no partial
 * binding escapes. The private constructor makes bind the only way to get an instance.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;

/**
 * Binding for the generic xpass alert layout (xpass_fragment_alert).
 */
public final class XpassFragmentAlertBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the given root to that type.
   */
  private final LinearLayout rootView;

  public final CommonButton btnPrimary;

  public final CommonButton btnSecondary;

  public final CommonImageView imgState;

  public final CommonLabel lblMessage;

  public final CommonLabel lblTitle;

  private XpassFragmentAlertBinding(LinearLayout rootView, CommonButton btnPrimary,
      CommonButton btnSecondary, CommonImageView imgState, CommonLabel lblMessage,
      CommonLabel lblTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.imgState = imgState;
    this.lblMessage = lblMessage;
    this.lblTitle = lblTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout that contains all five ids. For example, if btnPrimary is
   * present but btnSecondary is absent, id holds R.id.btnSecondary when the block exits, and that
   * name appears in the message.
   */
  public static XpassFragmentAlertBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnPrimary;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // here with ClassCastException instead of returning null.
      CommonButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      CommonButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.imgState;
      CommonImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      CommonLabel lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // This cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // even though every child was found.
      return new XpassFragmentAlertBinding((LinearLayout) rootView, btnPrimary, btnSecondary,
          imgState, lblMessage, lblTitle);
    }
    // This line is reached only through break, so id always holds an id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
