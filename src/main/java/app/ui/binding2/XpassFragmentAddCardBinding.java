/*
 * View binding for a form whose root is a CommonView holding a back button, a save Button, a hud
 * view and four XpassInputView fields. bind is the only way in: it finds each child by ID under
 * the given view, throws on the first one missing, then casts and passes them to the private
 * constructor, which just stores them. getRoot returns the view that was given to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.input.XpassInputView;

/**
 * View binding for the add-card form (xpass_fragment_add_card); every view below must be in the layout or bind fails.
 */
public final class XpassFragmentAddCardBinding implements ViewBinding {
  private final CommonView rootView;

  public final CommonImageButton btnBack;

  public final Button btnSave;

  public final CommonHudView hudView;

  public final XpassInputView txtNumber;

  public final XpassInputView txtExpiration;

  public final XpassInputView txtCVC;

  public final XpassInputView txtZip;

  private XpassFragmentAddCardBinding(CommonView rootView, CommonImageButton btnBack, Button btnSave,
      CommonHudView hudView, XpassInputView txtNumber, XpassInputView txtExpiration, XpassInputView txtCVC,
      XpassInputView txtZip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.hudView = hudView;
    this.txtNumber = txtNumber;
    this.txtExpiration = txtExpiration;
    this.txtCVC = txtCVC;
    this.txtZip = txtZip;
  }

  @Override
  public CommonView getRoot() {
    return rootView;
  }

  public static XpassFragmentAddCardBinding bind(View view) {
    // The order of this array must match the casts below: views[0] is btnBack, views[1] is
    // btnSave, views[2] is hudView, and views[3] to views[6] are the four inputs.
    int[] ids = {R.id.btnBack, R.id.btnSave, R.id.hudView, R.id.txtNumber, R.id.txtExpiration, R.id.txtCVC, R.id.txtZip};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(view, ids[i]);
      if (views[i] == null) {
        // The loop stops at the first null, so only that ID is named. For example, if txtCVC is
        // missing, txtZip is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // These casts are unchecked, so a child of the wrong widget type, or a root that is not a
    // CommonView, fails with ClassCastException instead of the missing-view message.
    return new XpassFragmentAddCardBinding((CommonView) view, (CommonImageButton) views[0], (Button) views[1],
        (CommonHudView) views[2], (XpassInputView) views[3], (XpassInputView) views[4], (XpassInputView) views[5],
        (XpassInputView) views[6]);
  }
}
