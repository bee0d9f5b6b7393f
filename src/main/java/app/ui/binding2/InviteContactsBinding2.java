package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

/**
 * Direct references to the invite-contacts views; bind either returns a fully filled instance or
 * throws.
 */
public final class InviteContactsBinding2 implements ViewBinding {
    private final CommonView rootView;

    public final Button allowButton;

    public final CommonImageButton backButton;

    public final View divider;

    public final CommonLabel giftFriendsLabel;

    public final CommonLabel inviteContactsLabel;

    public final CommonLabel inviteContactsCopyLabel;

    public final CommonLabel inviteContactsTitleLabel;

    public final CommonView navBar;

    private InviteContactsBinding2(CommonView view, Button btnAllow, CommonImageButton btnBack,
            View divider, CommonLabel lblGiftYourFriends, CommonLabel lblInviteContacts,
            CommonLabel lblInviteContactsCopy, CommonLabel lblInviteContactsTitle, CommonView viewNavBar) {
        this.rootView = view;
        this.allowButton = btnAllow;
        this.backButton = btnBack;
        this.divider = divider;
        this.giftFriendsLabel = lblGiftYourFriends;
        this.inviteContactsLabel = lblInviteContacts;
        this.inviteContactsCopyLabel = lblInviteContactsCopy;
        this.inviteContactsTitleLabel = lblInviteContactsTitle;
        this.navBar = viewNavBar;
    }

    @Override
    public CommonView getRoot() {
        return rootView;
    }

    public static InviteContactsBinding2 bind(View view) {
        // Tracks the ID being looked up so the failure message names the first missing child.
        int id;
        missingId: {
            id = R.ViewIds.btnAllow;
            Button btnAllow = ViewBindings.findChildViewById(view, id);
            if (btnAllow == null) {
                // Leaving the block skips all later lookups; no partial binding is ever created.
                break missingId;
            }
            id = R.ViewIds.btnBack;
            CommonImageButton btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.ViewIds.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }
            id = R.ViewIds.lblGiftYourFriends;
            CommonLabel lblGiftYourFriends = ViewBindings.findChildViewById(view, id);
            if (lblGiftYourFriends == null) {
                break missingId;
            }
            id = R.ViewIds.lblInviteContacts;
            CommonLabel lblInviteContacts = ViewBindings.findChildViewById(view, id);
            if (lblInviteContacts == null) {
                break missingId;
            }
            id = R.ViewIds.lblInviteContactsCopy;
            CommonLabel lblInviteContactsCopy = ViewBindings.findChildViewById(view, id);
            if (lblInviteContactsCopy == null) {
                break missingId;
            }
            id = R.ViewIds.lblInviteContactsTitle;
            CommonLabel lblInviteContactsTitle = ViewBindings.findChildViewById(view, id);
            if (lblInviteContactsTitle == null) {
                break missingId;
            }
            id = R.ViewIds.viewNavBar;
            CommonView viewNavBar = ViewBindings.findChildViewById(view, id);
            if (viewNavBar == null) {
                break missingId;
            }
            // The root is cast unchecked to CommonView, so a different root type throws
            // ClassCastException.
            return new InviteContactsBinding2((CommonView) view, btnAllow, btnBack, divider,
                    lblGiftYourFriends, lblInviteContacts, lblInviteContactsCopy,
                    lblInviteContactsTitle, viewNavBar);
        }
        // Converts the numeric ID into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
