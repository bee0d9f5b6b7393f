/*
 * Abstract binding that holds a position and a click listener for the active-credits item.
 * Subclasses implement both setters and must write mPosition and mClickListener for the getters to
 * return them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeActiveCreditsBinding extends ViewDataBinding {

    // Properties set by subclasses and used by overrides
    protected int mPosition;

    // Properties set by client
    protected View.OnClickListener mClickListener;

    protected ItemHomeActiveCreditsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPosition(int position);

  /**
   * Returns 0 until a subclass writes mPosition.
   */
  public int getPosition() {
    return mPosition;
  }

    public abstract void setClickListener(View.OnClickListener listener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

}
