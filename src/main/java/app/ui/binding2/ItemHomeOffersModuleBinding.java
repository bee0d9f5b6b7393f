/*
 * Abstract binding for the offers module, exposing a FrameLayout container, a RecyclerView list
 * and empty and count TextViews. Four variables feed it: a LoadState named presenter, a
 * HomeScreenView named adapter, and the int index and count. Subclasses implement each setter and
 * must write the matching field, since the getters read those fields directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.mvp.LoadState;

import home.view.HomeScreenView;

/**
 * Binds a list screen with container, list, empty and count texts, driven by the presenter,
 * adapter, index and count.
 */
public abstract class ItemHomeOffersModuleBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final RecyclerView list;

    public final TextView emptyText;

    public final TextView countText;

    /**
     * The type is LoadState even though the field is named presenter.
     */
    protected LoadState presenter;

    /**
     * The type is HomeScreenView, not a RecyclerView adapter, despite the name.
     */
    protected HomeScreenView adapter;

    /**
     * Both ints read 0 until their setters run.
     */
    protected int index;

    protected int count;

    protected ItemHomeOffersModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout container, RecyclerView list, TextView emptyText,
                                 TextView countText) {
        // The four views are stored in the order passed and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.list = list;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    public abstract void setCount(int count);

  public int getCount() {
    return count;
  }

    public abstract void setAdapter(HomeScreenView adapter);

  public HomeScreenView getAdapter() {
    return adapter;
  }

    public abstract void setIndex(int index);

  public int getIndex() {
    return index;
  }

    public abstract void setPresenter(LoadState presenter);

  public LoadState getPresenter() {
    return presenter;
  }
}
