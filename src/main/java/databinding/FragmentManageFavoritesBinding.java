/*
 * Holds a coordinator layout and a list, plus bound values written by concrete subclasses through
 * the abstract setters. Getters return the stored fields for title, item, visible and refreshing;
 * mEnabled has no getter, so only subclasses read it.
 */
package databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a list inside a coordinator layout. Subclasses apply the title, item, enabled,
 * visible and refreshing values to the views.
 */
public abstract class FragmentManageFavoritesBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    public final RecyclerView list;

    /**
     * Typed as RationaleCallback and returned unchanged by getItem; it is null until a subclass
     * setter stores it.
     */
    protected com.cyvator.core.RationaleCallback mItem;

    protected String mTitle;

    protected boolean mEnabled;

    protected boolean mVisible;

    protected boolean mRefreshing;

    protected FragmentManageFavoritesBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    CoordinatorLayout coordinator,
    RecyclerView list) {

        // localFieldCount goes straight to ViewDataBinding, and the two views are kept in final
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.list = list;
    }

    public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

    public abstract void setItem(com.cyvator.core.RationaleCallback item);

  public com.cyvator.core.RationaleCallback getItem() {
    return mItem;
  }

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return mVisible;
  }

    public abstract void setRefreshing(boolean refreshing);

  public boolean getRefreshing() {
    return mRefreshing;
  }
}
