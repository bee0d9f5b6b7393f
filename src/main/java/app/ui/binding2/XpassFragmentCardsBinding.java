/*
 * View binding for a card screen whose root is a CommonView: navigation buttons, a hud, labels,
 * four XpassInputView fields, a scroll view and a card display block. bind checks every child ID
 * in a fixed order inside a labelled block. On the first miss it leaves the block with break and
 * throws with that ID's resource name; on success it passes the found views to the private
 * constructor. The card display views are only tested for presence in bind, and the constructor
 * looks them up again from the root. getRoot and contentView both return the view given to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.input.XpassInputView;

/**
 * View binding for the card form screen; every view below must be in the layout or bind fails.
 */
public final class XpassFragmentCardsBinding implements ViewBinding {
  private final CommonView rootView;

  public final CommonImageButton btnBack;

  public final CommonImageButton btnClose;

  public final Button btnSave;

  public final CommonHudView hudView;

  public final CommonLabel lblCardInfo;

  public final CommonLabel emailLabel;

  public final CommonLabel lblTitle;

  public final CommonView navBarView;

  public final NestedScrollView scrollView;

  public final CommonView contentRoot;

  public final CommonView contentView;

  public final XpassInputView txtCVC;

  public final XpassInputView txtExpiration;

  public final XpassInputView txtNumber;

  public final XpassInputView txtZip;

  public final View vLine;

  // The card display: the saved card, its labels, the empty title and the add/replace button.
  public final CommonButton replaceButton;

  public final CommonView viewCard;

  public final CommonLabel lblEmptyTitle;

  public final CommonLabel typeLabel;

  public final CommonLabel numberLabel;

  public final CommonLabel lblCardNameExpiry;

  /**
   * The parameter order differs from the field declaration order, so arguments must be matched by
   * position against this list, as bind does.
   */
  private XpassFragmentCardsBinding(CommonView rootView, CommonImageButton btnBack,
      CommonImageButton btnClose, Button btnSave, CommonHudView hudView,
      CommonLabel lblCardInfo, CommonLabel emailLabel,
      CommonLabel lblTitle, XpassInputView txtCVC,
      XpassInputView txtExpiration, XpassInputView txtNumber,
      XpassInputView txtZip, View vLine, CommonView navBarView,
      CommonView contentRoot, CommonView contentView,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.hudView = hudView;
    this.lblCardInfo = lblCardInfo;
    this.emailLabel = emailLabel;
    this.lblTitle = lblTitle;
    this.txtCVC = txtCVC;
    this.txtExpiration = txtExpiration;
    this.txtNumber = txtNumber;
    this.txtZip = txtZip;
    this.vLine = vLine;
    this.navBarView = navBarView;
    this.contentRoot = contentRoot;
    this.contentView = contentView;
    this.scrollView = scrollView;
    // bind has checked these views before the constructor runs.
    this.replaceButton = ViewBindings.findChildViewById(rootView, R.id.btnReplace);
    // findChildViewById searches the root's children and their descendants, so these fields
    // resolve to the same views bind found. Each call's type argument is inferred from the field
    // it is assigned to.
    this.viewCard = ViewBindings.findChildViewById(rootView, R.id.viewCard);
    this.lblEmptyTitle = ViewBindings.findChildViewById(rootView, R.id.lblEmptyTitle);
    this.typeLabel = ViewBindings.findChildViewById(rootView, R.id.lblType);
    this.numberLabel = ViewBindings.findChildViewById(rootView, R.id.lblNumber);
    this.lblCardNameExpiry = ViewBindings.findChildViewById(rootView, R.id.lblCardNameExpiry);
  }

  @Override
  public CommonView getRoot() {
    return rootView;
  }

  public static XpassFragmentCardsBinding bind(View view) {
    // id is declared outside the labelled block so that its last value can still be read after a
    // break.
    int id;
    // Each lookup stores its id first, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.btnBack;
      // The lookup itself never checks the widget type. A view of another class under this ID
      // fails with ClassCastException at this assignment rather than through the missing-view
      // path.
      CommonImageButton btnBack = ViewBindings.findChildViewById(view, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      CommonImageButton btnClose = ViewBindings.findChildViewById(view, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(view, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = ViewBindings.findChildViewById(view, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.lblCardInfo;
      CommonLabel lblCardInfo = ViewBindings.findChildViewById(view, id);
      if (lblCardInfo == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      CommonLabel emailLabel = ViewBindings.findChildViewById(view, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = ViewBindings.findChildViewById(view, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.txtCVC;
      XpassInputView txtCVC = ViewBindings.findChildViewById(view, id);
      if (txtCVC == null) {
        break missingId;
      }

      id = R.id.txtExpiration;
      XpassInputView txtExpiration = ViewBindings.findChildViewById(view, id);
      if (txtExpiration == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      XpassInputView txtNumber = ViewBindings.findChildViewById(view, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtZip;
      XpassInputView txtZip = ViewBindings.findChildViewById(view, id);
      if (txtZip == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(view, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewContent;
      // The viewContent child becomes contentRoot, not contentView; the two fields refer to
      // different views.
      CommonView contentRoot = ViewBindings.findChildViewById(view, id);
      if (contentRoot == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a CommonView throws
      // ClassCastException, not the missing-view error.
      CommonView rootView = (CommonView) view;

      id = R.id.viewNavBar;
      CommonView navBarView = ViewBindings.findChildViewById(view, id);
      if (navBarView == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      // From here on, the views are only tested for null and their results are discarded. This
      // makes a missing card view fail the bind, while the constructor fetches the views for its
      // fields.
      id = R.id.btnReplace;
      if (ViewBindings.<CommonButton>findChildViewById(view, id) == null) {
        break missingId;
      }

      id = R.id.viewCard;
      if (ViewBindings.<CommonView>findChildViewById(view, id) == null) {
        break missingId;
      }

      id = R.id.lblEmptyTitle;
      if (ViewBindings.<CommonLabel>findChildViewById(view, id) == null) {
        break missingId;
      }

      id = R.id.lblType;
      if (ViewBindings.<CommonLabel>findChildViewById(view, id) == null) {
        break missingId;
      }

      id = R.id.lblNumber;
      if (ViewBindings.<CommonLabel>findChildViewById(view, id) == null) {
        break missingId;
      }

      id = R.id.lblCardNameExpiry;
      if (ViewBindings.<CommonLabel>findChildViewById(view, id) == null) {
        break missingId;
      }

      // The root view is passed again as contentView, so contentView and getRoot return the same
      // view; contentRoot is the viewContent child.
      return new XpassFragmentCardsBinding(rootView, btnBack, btnClose, btnSave, hudView, lblCardInfo,
          emailLabel, lblTitle, txtCVC, txtExpiration, txtNumber, txtZip, vLine, navBarView,
          contentRoot, rootView, scrollView);
    }
    // Reached only through a break; resolves the id to its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    // For example, a layout without lblEmail breaks after the sixth lookup with id still set to
    // R.id.lblEmail. The message then ends with that resource's full package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
