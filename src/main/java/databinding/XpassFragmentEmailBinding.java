/*
 * Gathers nine required child views of an inflated screen: a back button, three action buttons, a
 * hud view, an email input, a navigation bar and two texts. bind finds each one under rootView by
 * id, in constructor order, and casts it to its field type. It then hands all of them, with the
 * root cast to CommonView, to the private constructor. A missing view ends the search at once and
 * surfaces as a NullPointerException naming its resource.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.input.XpassInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the intro screen's views by id. The root must be a CommonView, since bind casts it to one.
 */
public final class XpassFragmentEmailBinding implements ViewBinding {
  private final CommonView rootView;

  /**
   * Several fields are named differently from their ids: backButton from btnBack, firstButton from
   * btnFirst, thirdButton from btnThird, emailInput from ivEmail, navBar from layoutNavBar,
   * descriptionText from tvDescription and titleText from tvTitle.
   */
  public final CommonImageButton backButton;

  public final CommonButton firstButton;

  /**
   * btnSecond alone keeps its id as its field name, and it is cast to Button rather than
   * CommonButton like its neighbours.
   */
  public final Button btnSecond;

  public final CommonButton thirdButton;

  public final CommonHudView hudView;

  public final XpassInputView emailInput;

  public final CommonView navBar;

  public final TextView descriptionText;

  public final TextView titleText;

  /**
   * Arguments bind by position. descriptionText and titleText are adjacent TextView parameters,
   * and firstButton and thirdButton are both CommonButton, so swapping either pair still compiles
   * but wires the wrong view.
   */
  private XpassFragmentEmailBinding(CommonView rootView,
      CommonImageButton backButton, CommonButton firstButton,
      Button btnSecond, CommonButton thirdButton,
      CommonHudView hudView, XpassInputView emailInput,
      CommonView navBar, TextView descriptionText, TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.firstButton = firstButton;
    this.btnSecond = btnSecond;
    this.thirdButton = thirdButton;
    this.hudView = hudView;
    this.emailInput = emailInput;
    this.navBar = navBar;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view in turn; the first one that is absent stops the lookup and fails.
   */
  public static XpassFragmentEmailBinding bind(View rootView) {
    int id;
    // Each break leaves id set to the view that was not found, which the error message below then
    // reports.
    missingId: {
      id = R.id.btnBack;
      CommonImageButton backButton = (CommonImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnFirst;
      CommonButton firstButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      Button btnSecond = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.btnThird;
      CommonButton thirdButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = (CommonHudView) ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      // The cast comes before the null check, so a child with id ivEmail that is not an
      // XpassInputView throws ClassCastException instead of the missing-view error.
      XpassInputView emailInput = (XpassInputView) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.layoutNavBar;
      CommonView navBar = (CommonView) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The views are fetched in a different order from the constructor's parameters; the call
      // maps them by name.
      return new XpassFragmentEmailBinding((CommonView) rootView, backButton, firstButton, btnSecond,
          thirdButton, hudView, emailInput, navBar, descriptionText, titleText);
    }
    // Reached only from a break, so id always names a view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // If both tvDescription and tvTitle are absent, only tvDescription is named, since it is
    // looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
