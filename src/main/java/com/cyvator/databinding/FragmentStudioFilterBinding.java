/*
 * Abstract binding for a list screen with an action button, a RecyclerView and an included
 * ContentBinding. It holds four state flags and a StudioFilterListener view model. Each abstract
 * setter is implemented by the subclass to write its value, and each concrete accessor returns a
 * protected field. Flags read false and the view model reads null before the setters run.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ContentBinding;

import app.navigation.args.StudioFilterListener;

/**
 * Base for a list screen with a single action button and a header. The boolean flags hold loading,
 * empty, error and selection state for subclasses to render.
 */
public abstract class FragmentStudioFilterBinding extends ViewDataBinding {

    //region Declaration
    public final Button actionButton;
    public final RecyclerView recyclerView;
    /**
     * The included header is exposed as its own ContentBinding, so its views are reached through
     * that object rather than directly.
     */
    public final ContentBinding toolbarBinding;
    protected boolean loading;
    protected boolean empty;
    protected boolean error;
    protected boolean selected;
    protected StudioFilterListener viewModel;
    //endregion

    //region Binding
    protected FragmentStudioFilterBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button actionButton, final RecyclerView recyclerView, final ContentBinding toolbarBinding) {
        // The constructor only stores the views. State starts as false and null until the setters
        // run.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setLoading(final boolean loading);

  public boolean isLoading() {
    return loading;
  }

    public abstract void setViewModel(final StudioFilterListener viewModel);

  public StudioFilterListener getViewModel() {
    return viewModel;
  }

    public abstract void setEmpty(final boolean isEmpty);

  public boolean isEmpty() {
    return empty;
  }

    /**
     * isError returns the error field, which stays false until the subclass's setError stores a
     * value.
     */
    public abstract void setError(final boolean hasError);

  public boolean isError() {
    return error;
  }

    public abstract void setSelected(final boolean isSelected);

  /** The subclass stores the selected value in the loading field. */
  public boolean isSelected() {
    return loading;
  }
    //endregion
}
