/*
 * Binds the home screen layout, which has no variables. It only captures a CoordinatorLayout root
 * and the RecyclerView found by its id. dirtyFlags still follows the usual protocol, so
 * hasPendingBindings reports true from construction until the first executeBindings clears it.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentHomeBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.myperformanceiq.yogasix.R;

public class RecyclerBinding4 extends FragmentHomeBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Not null, unlike the other bindings here, because the list view has an id that mapBindings
	 * must resolve to a slot.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	private final CoordinatorLayout container;
	private long dirtyFlags = -1L;


	public RecyclerBinding4(DataBindingComponent bc, View view) {
		// Two slots: index 0 for the root and index 1 for the list.
		this(bc, view, ViewDataBinding.mapBindings(bc, view, 2, includes, viewsWithIds));
	}

	static {
		// Maps R.id.list to slot 1, which the private constructor casts to RecyclerView.
		viewsWithIds.put(R.id.list, 1);
	}

	@Override
	protected boolean onFieldChange(int index, Object object, int field) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Only clears the pending flag, since there are no values to push.
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	private RecyclerBinding4(DataBindingComponent bc, View root, Object[] bindings) {
		super(bc, root, 0, (RecyclerView) bindings[1]);
		this.container = (CoordinatorLayout) bindings[0];
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
