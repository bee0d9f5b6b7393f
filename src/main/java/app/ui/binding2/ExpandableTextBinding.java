/*
 * Binds one toggle TextView whose text switches between the show_more and show_less strings and
 * whose clicks go to a supplied listener. Each setter stores its value, sets a dirty bit under the
 * lock and requests a rebind. executeBindings then takes and clears the bits and updates only the
 * parts whose inputs changed. Bit 1 means enabled changed, bit 2 means the listener changed, and
 * bit 4, set by invalidateAll, forces both updates.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemToggleAllFiltersBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExpandableTextBinding extends ItemToggleAllFiltersBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = null;

	private ClickListenerImpl listenerWrapper;
	private final TextView toggleText;
	/**
	 * Starts at -1 so every bit is set, until the constructor's invalidateAll replaces it with 4.
	 */
	private long dirtyFlags = -1L;


	public ExpandableTextBinding(DataBindingComponent bc, View view) {
		this(bc, view, ViewDataBinding.mapBindings(bc, view, 1, includes, viewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int index, Object object, int field) {
		return false;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(167);
		super.requestRebind();
	}

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(216);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean enabled = this.enabled;
		View.OnClickListener clickListener = this.clickListener;
		String name = null;
		ClickListenerImpl listener = null;

		// Mask 5 is the enabled bit plus the invalidate bit. For example, after setEnabled(false)
		// the flags are 1, so the text becomes show_less.
		long to_buttonText = 5L & dirtyFlags;
		if (to_buttonText != 0) {
			if (to_buttonText != 0) {
				if (enabled) {
					dirtyFlags |= 16;
				} else {
					dirtyFlags |= 8;
				}
			}
			if (enabled) {
				name = toggleText.getResources().getString(R.string.show_more);
			} else {
				name = toggleText.getResources().getString(R.string.show_less);
			}
		}

		// Mask 6 is the listener bit plus the invalidate bit.
		long clickListener1 = 6L & dirtyFlags;
		if (clickListener1 != 0) {
			if (clickListener != null) {
				// The wrapper is created once and reused, so a later listener change only swaps
				// its delegate.
				ClickListenerImpl impl = listenerWrapper;
				if (impl == null) {
					impl = new ClickListenerImpl();
					this.listenerWrapper = impl;
				}
				listener = impl.setListener(clickListener);
			}
		}
		// When no listener was supplied, listener is still null here, and passing it clears any
		// click handler set earlier.
		if (clickListener1 != 0) {
			this.toggleText.setOnClickListener(listener);
		}
		if ((dirtyFlags & 5L) != 0) {
			TextViewBindingAdapter.setText(this.toggleText, name);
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
			// Assigns instead of ORing. Bit 4 alone is enough because masks 5 and 6 both include
			// it.
			dirtyFlags = 4;
		}
		requestRebind();
	}

	private ExpandableTextBinding(DataBindingComponent bc, View root, Object[] bindings) {
		super(bc, root, 0);
		// mapBindings was asked for one slot, so index 0 is the only mapped view.
		this.toggleText = (TextView) bindings[0];
		this.toggleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}


	public static class ClickListenerImpl implements View.OnClickListener {
		private View.OnClickListener delegate;

		/**
		 * Returning null for a null delegate lets executeBindings pass the result straight to
		 * setOnClickListener.
		 */
		public ClickListenerImpl setListener(View.OnClickListener clickListener) {
			this.delegate = clickListener;
			return ((clickListener == null) ? null: this);
		}

		@Override
		public void onClick(View view) {
			this.delegate.onClick(view);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
