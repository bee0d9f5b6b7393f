package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    // Properties set by subclasses and used by overrides
    protected boolean mExpanded;

    // UI components
    public final ButtonBaseBinding mHeader;
    public final RecyclerView mRecyclerView;
    public final ContentBinding mFooter;

    protected RecyclerBinding2(Object bindingComponent, View root, int localFieldCount, ButtonBaseBinding header, RecyclerView recyclerView, ContentBinding footer) {
        super(bindingComponent, root, localFieldCount);

        mHeader = header;
        mRecyclerView = recyclerView;
        mFooter = footer;
    }

    public abstract void setExpanded(boolean expanded);

}
