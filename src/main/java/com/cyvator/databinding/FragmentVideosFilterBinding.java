/*
 * Declares the abstract data-binding base for a filter list made of a header sub-binding
 * (ErrorRetryLayoutBinding), a RecyclerView and a footer sub-binding (ContentBinding), with a
 * single expanded flag that a subclass sets through setExpanded.
 */
package com.cyvator.databinding;

import app.ui.binding2.ContentBinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideosFilterBinding extends ViewDataBinding {

    // Properties set by subclasses and used by overrides
    protected boolean mExpanded;

    // UI components
    public final ErrorRetryLayoutBinding mHeader;
    public final RecyclerView mRecyclerView;
    public final ContentBinding mFooter;

    /**
     * The three parts are stored as given, in the order header, list and footer, after the parent
     * constructor receives the root view and the local field count.
     */
    protected FragmentVideosFilterBinding(Object bindingComponent, View root, int localFieldCount, ErrorRetryLayoutBinding header, RecyclerView recyclerView, ContentBinding footer) {
        super(bindingComponent, root, localFieldCount);

        mHeader = header;
        mRecyclerView = recyclerView;
        mFooter = footer;
    }

    /**
     * Only a subclass writes mExpanded, which reads false until then; no getter is declared here.
     */
    public abstract void setExpanded(boolean expanded);

}
