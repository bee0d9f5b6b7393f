/*
 * View binding for a studio search screen. bind looks up seven required child views by id in the
 * given root and wraps them, together with the root, in an immutable holder whose public fields
 * give direct access. There are no variables and no rebinds. The constructor is private, so bind
 * is the way to build one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudioSearchBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView_;

  @NonNull
  public final CommonImageButton btnBack;

  @NonNull
  public final ProgressBar hudView;

  @NonNull
  public final CommonImageView imgSearch;

  @NonNull
  public final CommonLabel lblTitle;

  @NonNull
  public final CommonRecyclerView rvStudios;

  @NonNull
  public final TextInputEditText txtSearch;

  @NonNull
  public final CommonView viewNavBar;

  private StudioSearchBinding(@NonNull CommonView rootView_,
      @NonNull CommonImageButton btnBack, @NonNull ProgressBar hudView,
      @NonNull CommonImageView imgSearch, @NonNull CommonLabel lblTitle,
      @NonNull CommonRecyclerView rvStudios, @NonNull TextInputEditText txtSearch,
      @NonNull CommonView viewNavBar) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.hudView = hudView;
    this.imgSearch = imgSearch;
    this.lblTitle = lblTitle;
    this.rvStudios = rvStudios;
    this.txtSearch = txtSearch;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView_;
  }

  @NonNull
  public static StudioSearchBinding bind(@NonNull View view) {
    int id;
    // Labeled block: each lookup records its id first, so a break on a null result leaves id as
    // the first missing view, and no later lookups run.
    missingId: {
      id = R.id.btnBack;
      // The generic result is cast at assignment, so a child with this id but of another type
      // throws ClassCastException.
      CommonImageButton btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.hudView;
      ProgressBar hudView = ViewBindings.findChildViewById(view, R.id.hudView);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      CommonImageView imgSearch = ViewBindings.findChildViewById(view, R.id.imgSearch);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = ViewBindings.findChildViewById(view, R.id.lblTitle);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rvStudios;
      CommonRecyclerView rvStudios = ViewBindings.findChildViewById(view, R.id.rvStudios);
      if (rvStudios == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      TextInputEditText txtSearch = ViewBindings.findChildViewById(view, R.id.txtSearch);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = ViewBindings.findChildViewById(view, R.id.viewNavBar);
      if (viewNavBar == null) {
        break missingId;
      }

      // The root itself must be a CommonView, or this cast throws.
      return new StudioSearchBinding((CommonView) view, btnBack, hudView, imgSearch, lblTitle,
          rvStudios, txtSearch, viewNavBar);
    }
    // Reached only through a break. For example, if rvStudios is absent, id is R.id.rvStudios and
    // the message names that resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
