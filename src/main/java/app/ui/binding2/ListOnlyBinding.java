/*
 * Abstract binding for a layout with one RecyclerView and title and subtitle variables. Subclasses
 * implement the setters, while the getters here return the protected fields directly.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListOnlyBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mSubtitle;
    protected ListOnlyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setTitle(@Nullable String title);

  /**
   * Returns mTitle as it stands, which is null until something assigns it; getSubtitle works the
   * same way.
   */
  @Nullable public String getTitle() {
    return mTitle;
  }
    public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable public String getSubtitle() {
    return mSubtitle;
  }

}
