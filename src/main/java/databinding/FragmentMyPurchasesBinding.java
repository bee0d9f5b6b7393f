/*
 * Names the views of a list screen whose app bar is a nested ChoiceBinding, and declares abstract
 * setters for its flags, screen state and title. None of the stored values has a getter, so
 * subclasses are the only readers.
 */
package databinding;

import app.ui.binding2.ChoiceBinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.RationaleCallback;

/**
 * Data-binding base for a list screen with an app bar that is itself an included binding.
 */
public abstract class FragmentMyPurchasesBinding extends ViewDataBinding {
    public final ChoiceBinding appBar;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recycler;
    /**
     * Primitive flags start false, and the reference fields start null until their setters run.
     */
    protected boolean isEditable;
    protected boolean isEmpty;
    protected boolean isHeaderVisible;
    protected boolean isRefreshing;
    protected RationaleCallback screenState;
    protected String title;

    public abstract void setEditable(boolean state);

    public abstract void setEmpty(boolean state);

    public abstract void setHeaderVisible(boolean state);

    public abstract void setRefreshing(boolean state);

    public abstract void setScreenState(RationaleCallback state);

    public abstract void setTitle(String state);

    /**
     * appBar is a nested binding, not a view, so its own rebinding runs separately from this one.
     */
    protected FragmentMyPurchasesBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout coordinator, ChoiceBinding appBar, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.recycler = recycler;
    }
}
