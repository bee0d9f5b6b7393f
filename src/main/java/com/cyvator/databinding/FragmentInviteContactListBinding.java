/*
 * View binding for the contact invite screen. bind looks up each required child by ID under an
 * already inflated root, and at the first one missing it leaves the block and throws. Otherwise it
 * builds an instance whose getRoot returns that same root. The constructor is private, so bind is
 * the only way to get an instance, and every field comes from a successful lookup.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

/**
 * View binding for the contact invite screen; all eight views are required.
 */
public final class FragmentInviteContactListBinding implements ViewBinding {
  @NonNull
  private final CommonView root;

  @NonNull
  public final CommonImageButton btnBack;

  @NonNull
  public final CommonLabel lblGiftYourFriends;

  @NonNull
  public final CommonLabel lblInviteContacts;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final View vLine;

  @NonNull
  public final CommonView viewNavBar;

  /**
   * Private: only bind calls it, and only after all eight lookups have returned non-null views.
   */
  private FragmentInviteContactListBinding(@NonNull CommonView root, @NonNull CommonImageButton btnBack,
      @NonNull CommonLabel lblGiftYourFriends, @NonNull CommonLabel lblInviteContacts,
      @NonNull RecyclerView rvContactList, @NonNull SearchView searchBar, @NonNull View vLine,
      @NonNull CommonView viewNavBar) {
    this.root = root;
    this.btnBack = btnBack;
    this.lblGiftYourFriends = lblGiftYourFriends;
    this.lblInviteContacts = lblInviteContacts;
    this.rvContactList = rvContactList;
    this.searchBar = searchBar;
    this.vLine = vLine;
    this.viewNavBar = viewNavBar;
  }

  /**
   * Returns the same root that was passed to bind, so it is never null.
   */
  @Override
  @NonNull
  public CommonView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentInviteContactListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception reports the ID that failed.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error code below. For
    // example, if rvContactList is absent, id still holds R.id.rvContactList when the block exits,
    // and the lookups after it never run.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below the root and returns null when no view has the ID. The
      // result type comes from the variable, so a view of a different class fails with
      // ClassCastException rather than null.
      CommonImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lblGiftYourFriends;
      CommonLabel lblGiftYourFriends = ViewBindings.findChildViewById(rootView, id);
      if (lblGiftYourFriends == null) {
        break missingId;
      }

      id = R.id.lblInviteContacts;
      CommonLabel lblInviteContacts = ViewBindings.findChildViewById(rootView, id);
      if (lblInviteContacts == null) {
        break missingId;
      }

      id = R.id.rvContactList;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      // The layout ID is search_bar while the field is searchBar; renaming either side breaks this
      // lookup.
      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Typed as a plain View, so any view class under vLine satisfies the binding.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }

      // Unchecked cast: the root view must be a CommonView.
      return new FragmentInviteContactListBinding((CommonView) rootView, btnBack, lblGiftYourFriends,
          lblInviteContacts, rvContactList, searchBar, vLine, viewNavBar);
    }
    // Resolved only on failure, so the success path never pays for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block's other exit is the return. The message
    // carries the package:type/entry string from getResourceName for the first ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
