/*
 * Gives typed access to seven views below a CommonView root. The static bind looks each one up by
 * id in a fixed order and stops at the first null, throwing with that id's resource name. Only
 * when all seven are found does it call the private constructor, so every field of a returned
 * instance is non-null.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

/**
 * View binding for the settings screen; bind fails fast when any required child is absent.
 */
public final class XpassFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CommonView root;

  /**
   * Field names differ from the ids searched: this one comes from R.id.containerBottom, and
   * headerContainer comes from R.id.containerHeader.
   */
  @NonNull
  public final CommonView bottomContainer;

  @NonNull
  public final CommonView headerContainer;

  @NonNull
  public final CommonLabel emailLabel;

  @NonNull
  public final CommonLabel nameLabel;

  @NonNull
  public final CommonLabel xpassLabel;

  /**
   * Found under R.id.rvSettings.
   */
  @NonNull
  public final CommonRecyclerView settingsList;

  /**
   * Found under R.id.vLine. The schedule binding uses the same id name; each lookup searches only
   * below the root passed to its own bind.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Private, so bind is the only caller. It must pass the views in this parameter order, because
   * adjacent parameters share the types CommonView and CommonLabel.
   */
  private XpassFragmentSettingsBinding(@NonNull CommonView root, @NonNull CommonView bottomContainer,
      @NonNull CommonView headerContainer, @NonNull CommonLabel emailLabel,
      @NonNull CommonLabel nameLabel, @NonNull CommonLabel xpassLabel,
      @NonNull CommonRecyclerView settingsList, @NonNull View dividerLine) {
    this.root = root;
    this.bottomContainer = bottomContainer;
    this.headerContainer = headerContainer;
    this.emailLabel = emailLabel;
    this.nameLabel = nameLabel;
    this.xpassLabel = xpassLabel;
    this.settingsList = settingsList;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return root;
  }

  /**
   * Builds a binding only if all seven ids resolve below rootView; otherwise it throws
   * NullPointerException and creates nothing.
   */
  @NonNull
  public static XpassFragmentSettingsBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing child view for the error message.
    int id;
    // Each lookup stores its id before searching, so on failure id names exactly the first missing
    // view.
    missingId: {
      // Order matters only for the error: if containerBottom and lblEmail are both absent, the
      // message names containerBottom.
      id = R.id.containerBottom;
      CommonView bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.containerHeader;
      CommonView headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      CommonLabel emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.lblName;
      CommonLabel nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.lblXpass;
      CommonLabel xpassLabel = ViewBindings.findChildViewById(rootView, id);
      if (xpassLabel == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      CommonRecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      // A plain View type accepts any view class under this id. The typed lookups above throw
      // ClassCastException if the class does not match.
      id = R.id.vLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Root cast throws ClassCastException if the root is not a CommonView.
      return new XpassFragmentSettingsBinding((CommonView) rootView, bottomContainer, headerContainer,
          emailLabel, nameLabel, xpassLabel, settingsList, dividerLine);
    }
    // Resolved only on failure, since resource name lookup is comparatively costly.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id, such as package:id/lblName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
