/*
 * Plain view binding that wraps an already-inflated root LinearLayout and returns it from getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private SimpleRootBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SimpleRootBinding bind(@NonNull View rootView) {
    // A null root fails fast with a NullPointerException naming the argument; a root that is not a
    // LinearLayout fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleRootBinding((LinearLayout) rootView);
  }
}
