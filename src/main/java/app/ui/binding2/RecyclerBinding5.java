package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base that only exposes the layout's RecyclerView; it declares no variables.
 */
public abstract class RecyclerBinding5 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected RecyclerBinding5(Object component, View root, int localFieldCount, RecyclerView recycler) {
        super(component, root, localFieldCount);
        recyclerView = recycler;
    }
}
