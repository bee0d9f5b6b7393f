/*
 * Abstract binding base that holds an optional click listener. Subclasses implement the setter and
 * apply the listener to their views, and getClickListener returns whatever that setter last
 * stored.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    @Nullable
    protected android.view.View.OnClickListener clickListener;

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

    protected ButtonBarBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
