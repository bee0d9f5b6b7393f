/*
 * Abstract binding for the instructors carousel that exposes its RecyclerView list and title
 * TextView. It has no variables, so content is supplied by whoever holds these views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for the instructors carousel: a title over a horizontal list.
 */
public abstract class ItemInstructorsCarouselBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  protected ItemInstructorsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list,
      TextView title) {
    // Both views are stored as passed and are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }
}
