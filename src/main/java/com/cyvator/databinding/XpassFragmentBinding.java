/*
 * Wraps a CommonView root holding a test-utility button, a HUD, a divider line, a logo, a tab
 * strip, a points text, a header and a ViewPager2. bind is the only factory. It resolves eight
 * children in a fixed sequence and stops at the first absent one, throwing with that id's resource
 * name. Otherwise it builds the binding through the private constructor. Every public field is
 * final and non-null afterwards, so callers can use them without null checks for the life of the
 * binding.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonView;

@SuppressWarnings("unchecked")
public final class XpassFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, already narrowed to CommonView by bind.
   */
  @NonNull
  private final CommonView root;

  @NonNull
  public final Button btnTestUtility;

  @NonNull
  public final CommonHudView hudView;

  /**
   * Declared as plain View, so a view of any class that carries this id is accepted.
   */
  @NonNull
  public final View imgLine;

  @NonNull
  public final CommonImageView imgLogo;

  /**
   * The field name tabsLayout maps to the id tabs_layout, the only snake_case id looked up in this
   * binding.
   */
  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final TextView tvAvailablePoints;

  @NonNull
  public final CommonView viewHeader;

  @NonNull
  public final ViewPager2 vpXpass;

  private XpassFragmentBinding(@NonNull CommonView rootView, @NonNull Button btnTestUtility,
      @NonNull CommonHudView hudView, @NonNull View imgLine, @NonNull CommonImageView imgLogo,
      @NonNull TabLayout tabsLayout, @NonNull TextView tvAvailablePoints,
      @NonNull CommonView viewHeader, @NonNull ViewPager2 vpXpass) {
    this.root = rootView;
    this.btnTestUtility = btnTestUtility;
    this.hudView = hudView;
    this.imgLine = imgLine;
    this.imgLogo = imgLogo;
    this.tabsLayout = tabsLayout;
    this.tvAvailablePoints = tvAvailablePoints;
    this.viewHeader = viewHeader;
    this.vpXpass = vpXpass;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return root;
  }

  @NonNull
  public static XpassFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking for null. Breaking out of the labeled block then
    // reports exactly the first view that was not found.
    missingId: {
      id = R.id.btnTestUtility;
      // The generic lookup takes Button from the assignment. A view with this id but of an
      // unrelated class throws ClassCastException instead of breaking out.
      Button btnTestUtility = ViewBindings.findChildViewById(rootView, id);
      if (btnTestUtility == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.imgLine;
      View imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      CommonImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.tvAvailablePoints;
      TextView tvAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      CommonView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.vpXpass;
      ViewPager2 vpXpass = ViewBindings.findChildViewById(rootView, id);
      if (vpXpass == null) {
        break missingId;
      }

      // The root is cast to CommonView without a check, so this binding only works on a layout
      // whose root is that type.
      return new XpassFragmentBinding((CommonView) rootView, btnTestUtility, hudView, imgLine, imgLogo,
          tabsLayout, tvAvailablePoints, viewHeader, vpXpass);
    }
    // The resource name makes the exception show which view is missing instead of a bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
