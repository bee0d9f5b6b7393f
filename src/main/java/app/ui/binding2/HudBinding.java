/*
 * Wraps the inflated HUD layout, whose root must be a CommonView, and exposes that root as both
 * rootView and hudContainer, plus a required ProgressBar found by the id hudView. inflate builds
 * the view and then delegates to bind, which either returns the binding or throws with the name of
 * the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonView;

public final class HudBinding implements ViewBinding {
  private final CommonView rootView;

  public final CommonView hudContainer;

  /**
   * The progress bar of the HUD.
   */
  public final ProgressBar hudProgress;

  private HudBinding(CommonView rootView, ProgressBar hudProgress,
      CommonView hudContainer) {
    this.rootView = rootView;
    this.hudProgress = hudProgress;
    this.hudContainer = hudContainer;
  }

  @Override
  public CommonView getRoot() {
    return rootView;
  }

  public static HudBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.xpass_layout_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HudBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the error path below.
    missingId: {
      id = R.id.hudView;
      ProgressBar hudProgress = ViewBindings.findChildViewById(rootView, id);
      if (hudProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CommonView.
      return new HudBinding((CommonView) rootView, hudProgress, (CommonView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
