package app.ui.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a list inside a coordinator layout. Subclasses apply the title, item, enabled,
 * visible and refreshing values to the views.
 */
public abstract class CoordinatorListBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    public final RecyclerView list;

    protected com.cyvator.core.RationaleCallback mItem;

    protected String mTitle;

    protected boolean mEnabled;

    protected boolean mVisible;

    protected boolean mRefreshing;

    protected CoordinatorListBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    CoordinatorLayout coordinator,
    RecyclerView list) {

        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.list = list;
    }

    public abstract void setTitle(String title);

    public abstract void setItem(com.cyvator.core.RationaleCallback item);

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);

    public abstract void setRefreshing(boolean refreshing);
}
