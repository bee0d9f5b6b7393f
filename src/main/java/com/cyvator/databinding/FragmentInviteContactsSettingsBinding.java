/*
 * View binding for the invite-contacts settings screen. bind resolves eight required children
 * under the given root in a fixed order, exits the labelled block at the first null and throws.
 * Otherwise it hands all eight views and the root to the private constructor. Each lookup sets id
 * before searching, so the code after the block always knows which ID failed.
 */
package com.cyvator.databinding;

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
public final class FragmentInviteContactsSettingsBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed only through getRoot.
     */
    private final CommonView rootView;

    /**
     * Each of these public final references is non-null, because bind never constructs an instance
     * with a view missing, even though no annotations state it here.
     */
    public final Button btnAllow;

    public final CommonImageButton btnBack;

    public final View divider;

    public final CommonLabel giftFriendsLabel;

    public final CommonLabel inviteContactsLabel;

    public final CommonLabel inviteContactsCopyLabel;

    public final CommonLabel inviteContactsTitleLabel;

    public final CommonView navBar;

    /**
     * The parameters keep the layout ID names, and the body maps them to the public field names.
     * For example, lblGiftYourFriends becomes giftFriendsLabel and viewNavBar becomes navBar, so a
     * field can be renamed without touching the layout IDs that bind looks up.
     */
    private FragmentInviteContactsSettingsBinding(CommonView view, Button btnAllow, CommonImageButton btnBack,
            View divider, CommonLabel lblGiftYourFriends, CommonLabel lblInviteContacts,
            CommonLabel lblInviteContactsCopy, CommonLabel lblInviteContactsTitle, CommonView viewNavBar) {
        this.rootView = view;
        this.btnAllow = btnAllow;
        this.btnBack = btnBack;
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

    public static FragmentInviteContactsSettingsBinding bind(View view) {
        // Tracks the ID being looked up so the failure message names the first missing child.
        int id;
        missingId: {
            // The lookup order decides which ID is reported when several are missing. With both
            // btnAllow and divider absent, the message names btnAllow, because the block exits
            // before divider is searched.
            id = R.id.btnAllow;
            Button btnAllow = ViewBindings.findChildViewById(view, id);
            if (btnAllow == null) {
                // Leaving the block skips all later lookups; no partial binding is ever created.
                break missingId;
            }
            id = R.id.btnBack;
            CommonImageButton btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.divider;
            // Declared as a plain View, so any view class the layout places under this ID passes
            // the lookup.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.lblGiftYourFriends;
            CommonLabel lblGiftYourFriends = ViewBindings.findChildViewById(view, id);
            if (lblGiftYourFriends == null) {
                break missingId;
            }
            id = R.id.lblInviteContacts;
            CommonLabel lblInviteContacts = ViewBindings.findChildViewById(view, id);
            if (lblInviteContacts == null) {
                break missingId;
            }
            id = R.id.lblInviteContactsCopy;
            CommonLabel lblInviteContactsCopy = ViewBindings.findChildViewById(view, id);
            if (lblInviteContactsCopy == null) {
                break missingId;
            }
            id = R.id.lblInviteContactsTitle;
            CommonLabel lblInviteContactsTitle = ViewBindings.findChildViewById(view, id);
            if (lblInviteContactsTitle == null) {
                break missingId;
            }
            // The last check: reaching the return below means all eight views were found.
            id = R.id.viewNavBar;
            CommonView viewNavBar = ViewBindings.findChildViewById(view, id);
            if (viewNavBar == null) {
                break missingId;
            }
            // The root is cast unchecked to CommonView, so a different root type throws
            // ClassCastException.
            return new FragmentInviteContactsSettingsBinding((CommonView) view, btnAllow, btnBack, divider,
                    lblGiftYourFriends, lblInviteContacts, lblInviteContactsCopy,
                    lblInviteContactsTitle, viewNavBar);
        }
        // Converts the numeric ID into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        // Always thrown once this point is reached, since the only other way out of the block is
        // the return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
