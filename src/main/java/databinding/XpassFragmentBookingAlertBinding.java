/*
 * Collects the eight required child views of an inflated layout into final fields, so callers
 * reach them without further lookups. The private constructor is reached only through bind, which
 * searches rootView for each view by resource id in a fixed order and casts each result to its
 * declared type. The first view not found stops the search and is reported by resource name in a
 * NullPointerException, so a binding is either complete or never returned.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

/**
 * Binding for the consent layout; the field names differ from the resource ids they are looked up
 * by.
 */
public final class XpassFragmentBookingAlertBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same rootView that bind received,
   * after the cast to CommonView.
   */
  private final CommonView rootView;

  public final Button btnPrimary;

  public final CommonHudView hudView;

  /**
   * Filled from the lblContentTitle id; mainTitle and policyLabel likewise come from lblMainTitle
   * and lblPolicy.
   */
  public final CommonLabel contentTitle;

  public final CommonLabel mainTitle;

  public final CommonLabel policyLabel;

  public final View divider;

  public final CommonView viewContent;

  public final CommonView viewContentTitle;

  private XpassFragmentBookingAlertBinding(CommonView rootView, Button btnPrimary,
      CommonHudView hudView, CommonLabel contentTitle,
      CommonLabel mainTitle, CommonLabel policyLabel, View divider,
      CommonView viewContent, CommonView viewContentTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.hudView = hudView;
    this.contentTitle = contentTitle;
    this.mainTitle = mainTitle;
    this.policyLabel = policyLabel;
    this.divider = divider;
    this.viewContent = viewContent;
    this.viewContentTitle = viewContentTitle;
  }

  @Override
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Every child is required, and lookup stops at the first one missing.
   */
  public static XpassFragmentBookingAlertBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // After a break, id holds the missing resource so the exception can name it.
    missingId: {
      // The field is primaryButton but the resource id is btnPrimary; renaming either side does
      // not rename the other.
      id = R.id.btnPrimary;
      // A view that exists under this id but is not a Button throws ClassCastException here,
      // before the null check, so only an absent view leads to the NullPointerException below.
      Button btnPrimary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = (CommonHudView) ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.lblContentTitle;
      CommonLabel contentTitle = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.lblMainTitle;
      // mainTitle is looked up after contentTitle, so if both are absent only lblContentTitle is
      // reported.
      CommonLabel mainTitle = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.lblPolicy;
      CommonLabel policyLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (policyLabel == null) {
        break missingId;
      }

      // The divider field is looked up by the vLine id and kept as a plain View, so no cast can
      // fail.
      id = R.id.vLine;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CommonView viewContent = (CommonView) ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // contentTitleContainer comes from viewContentTitle, separate from the contentTitle label.
      id = R.id.viewContentTitle;
      CommonView viewContentTitle = (CommonView) ViewBindings.findChildViewById(rootView, id);
      if (viewContentTitle == null) {
        break missingId;
      }

      // bind fails with ClassCastException if rootView is not a CommonView.
      return new XpassFragmentBookingAlertBinding((CommonView) rootView, btnPrimary, hudView, contentTitle,
          mainTitle, policyLabel, divider, viewContent, viewContentTitle);
    }
    // id still holds the value set just before the failed lookup. For example, a missing lblPolicy
    // leaves id at R.id.lblPolicy, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view by resource name as a NullPointerException at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
