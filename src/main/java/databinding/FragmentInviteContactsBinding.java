/*
 * Maps an inflated invite-contacts layout to typed fields. The static bind method looks up each
 * required child of a root view by resource id and casts it to its expected widget type. It then
 * either builds the binding from all seven views or throws, naming the first id it could not find.
 * The private constructor only stores what bind found, so every public field is non-null in any
 * instance, and getRoot hands back the root that was cast to CommonView.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

/**
 * Binding for the invite contacts layout; the root is a CommonView and every listed child must be
 * present.
 */
public final class FragmentInviteContactsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which meets the ViewBinding contract with the narrower
   * CommonView type.
   */
  private final CommonView rootView;

  public final Button btnAllow;

  public final CommonImageButton btnBack;

  public final View divider;

  public final CommonLabel lblGiftYourFriends;

  public final CommonLabel lblInviteContacts;

  public final CommonLabel lblInviteContactsCopy;

  public final CommonView viewNavBar;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after every
   * lookup succeeded.
   */
  private FragmentInviteContactsBinding(CommonView rootView, Button btnAllow,
      CommonImageButton btnBack, View divider,
      CommonLabel lblGiftYourFriends, CommonLabel lblInviteContacts,
      CommonLabel lblInviteContactsCopy, CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnBack = btnBack;
    this.divider = divider;
    this.lblGiftYourFriends = lblGiftYourFriends;
    this.lblInviteContacts = lblInviteContacts;
    this.lblInviteContactsCopy = lblInviteContactsCopy;
    this.viewNavBar = viewNavBar;
  }

  @Override
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Looks each child up by id in order and stops at the first one missing, so only the first
   * absent view is reported.
   */
  public static FragmentInviteContactsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a break, id still holds the missing resource so it can be named in the exception below.
    missingId: {
      id = R.id.btnAllow;
      // A view with this id but a different class throws ClassCastException at this cast instead
      // of reaching the missing-view path; a null result passes the cast and is caught by the
      // check below.
      Button btnAllow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnBack;
      CommonImageButton btnBack = (CommonImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View, so no cast can fail for this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lblGiftYourFriends;
      CommonLabel lblGiftYourFriends = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblGiftYourFriends == null) {
        break missingId;
      }

      id = R.id.lblInviteContacts;
      CommonLabel lblInviteContacts = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblInviteContacts == null) {
        break missingId;
      }

      id = R.id.lblInviteContactsCopy;
      CommonLabel lblInviteContactsCopy = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblInviteContactsCopy == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = (CommonView) ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }

      // Casting rootView means bind fails with ClassCastException when the root is not a
      // CommonView.
      return new FragmentInviteContactsBinding((CommonView) rootView, btnAllow, btnBack, divider,
          lblGiftYourFriends, lblInviteContacts, lblInviteContactsCopy, viewNavBar);
    }
    // Example: if btnAllow and btnBack are found but divider is not, id still equals R.id.divider
    // here, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns a missing required view into a NullPointerException naming the resource, failing at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
