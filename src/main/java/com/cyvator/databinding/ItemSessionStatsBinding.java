/*
 * Exposes the layout's RecyclerView as a final field set once in the constructor. It has no bound
 * variables, so list content comes only from whatever is set on recyclerView directly.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base that only exposes the layout's RecyclerView; it declares no variables.
 */
public abstract class ItemSessionStatsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected ItemSessionStatsBinding(Object component, View root, int localFieldCount, RecyclerView recycler) {
        super(component, root, localFieldCount);
        recyclerView = recycler;
    }
}
