/*
 * Holds the views of an onboarding row layout, an image and two labels under a CommonView root,
 * using view binding rather than data binding. inflate creates the layout and passes it to bind,
 * which looks up each required child by id and builds the holder. A missing child fails with a
 * NullPointerException whose message names that id's resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class OnboardingRowBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageView imgOnboarding;

  @NonNull
  public final CommonLabel lblBottomText;

  @NonNull
  public final CommonLabel lblTitleText;

  private OnboardingRowBinding(@NonNull CommonView rootView,
      @NonNull CommonImageView imgOnboarding, @NonNull CommonLabel lblBottomText,
      @NonNull CommonLabel lblTitleText) {
    this.rootView = rootView;
    this.imgOnboarding = imgOnboarding;
    this.lblBottomText = lblBottomText;
    this.lblTitleText = lblTitleText;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view by hand yields the row's own root, which
    // bind needs; inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.xpass_row_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingRowBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.imgOnboarding;
      CommonImageView imgOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboarding == null) {
        break missingId;
      }

      id = R.id.lblBottomText;
      CommonLabel lblBottomText = ViewBindings.findChildViewById(rootView, id);
      if (lblBottomText == null) {
        break missingId;
      }

      id = R.id.lblTitleText;
      CommonLabel lblTitleText = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CommonView; any other root type throws
      // ClassCastException.
      return new OnboardingRowBinding((CommonView) rootView, imgOnboarding, lblBottomText,
          lblTitleText);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
