/*
 * Looks up two required child views in a fragment's root view and holds them together with the
 * root. bind searches for each id in turn, then either returns a binding or throws an exception
 * naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.View;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverFragmentBinding implements ViewBinding {

  private final CommonView root;

  public final CommonHudView hudView;

  public final CommonRecyclerView rvDiscover;

  private DiscoverFragmentBinding(
      CommonView root,
      CommonHudView hudView,
      CommonRecyclerView rvDiscover) {
    this.root = root;
    this.hudView = hudView;
    this.rvDiscover = rvDiscover;
  }

  @Override
  public CommonView getRoot() {
    return root;
  }

  public static DiscoverFragmentBinding bind(View view) {
    int id;
    // id always holds the id currently being searched, so breaking out of the labeled block leaves
    // the missing one behind. For example, if hudView is found but rvDiscover is not, the message
    // names rvDiscover.
    missingId: {
      id = R.id.hudView;
      CommonHudView hudView = (CommonHudView) ViewBindings.findChildViewById(view, R.id.hudView);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.rvDiscover;
      CommonRecyclerView rvDiscover = (CommonRecyclerView) ViewBindings.findChildViewById(view, R.id.rvDiscover);
      if (rvDiscover == null) {
        break missingId;
      }

      // The root itself is cast here, so a root of another type fails with a class cast error
      // instead of the missing-id exception.
      return new DiscoverFragmentBinding((CommonView) view, hudView, rvDiscover);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
