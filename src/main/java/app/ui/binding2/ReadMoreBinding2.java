/*
 * Binds a sheet made of a body TextView, an expandable read-more text view and a button, all taken
 * from a four-slot mapped view array. Each setter records its value, sets one dirty bit and
 * requests a rebind. executeBindings copies the bits, clears them and pushes only the changed
 * values to the views. Bit 1 is the click listener, bit 2 is the value from setTitle and bit 4 is
 * the value from setText. Bit 8, set by invalidateAll, refreshes all three.
 */
package app.ui.binding2;

import com.cyvator.databinding.SheetNewFeaturesTutorialBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReadMoreBinding2 extends SheetNewFeaturesTutorialBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = null;


	private final TextView bodyText;
	private final ConstraintLayout container;

	private ClickListenerImpl listenerWrapper;
	private long dirtyFlags = -1L;


	public ReadMoreBinding2(DataBindingComponent bc, View view) {
		this(bc, view, ViewDataBinding.mapBindings(bc, view, 4, includes, viewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int index, Object object, int field) {
		return false;
	}

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(117);
		super.requestRebind();
	}

	@Override
	public void setText(String text) {
		// The argument is stored in the title field, which executeBindings writes to readMoreView.
		// setTitle fills the text field, which is used for bodyText.
		this.title = text;
		synchronized (this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(239);
		super.requestRebind();
	}

	@Override
	public void setTitle(String text) {
		this.text = text;
		synchronized (this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(344);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener clickListener = this.clickListener;
		String bodyText = this.text;
		ClickListenerImpl listener = null;
		String buttonText = this.title;

		// Mask 9 is the listener bit plus the invalidate bit.
		long to_buttonText = 9L & dirtyFlags;
		if (to_buttonText != 0) {
			if (clickListener != null) {
				// One wrapper exists per binding, and it is reused whenever the listener changes.
				ClickListenerImpl impl = listenerWrapper;
				if (impl == null) {
					impl = new ClickListenerImpl();
					this.listenerWrapper = impl;
				}
				listener = impl.setListener(clickListener);
			}
		}

		// Mask 0xA is bit 2 plus bit 8, so either a setTitle call or a full invalidation rewrites
		// bodyText.
		long bodyText1 = 0xAL & dirtyFlags;

		// Mask 0xC is bit 4 plus bit 8. For example, setText alone leaves the flags at 4, which
		// reaches this branch but neither of the other two.
		long buttonText1 = 0xCL & dirtyFlags;
		if (buttonText1 != 0) {
			TextViewBindingAdapter.setText(this.readMoreView, buttonText);
		}
		// Runs even when listener is null, so removing the click listener also clears the button's
		// handler.
		if (to_buttonText != 0) {
			this.button.setOnClickListener(listener);
		}
		if (bodyText1 != 0) {
			TextViewBindingAdapter.setText(this.bodyText, bodyText);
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
			// Assigning 8 replaces the initial -1. Every mask in executeBindings includes bit 8,
			// so one pass refreshes all the views.
			dirtyFlags = 8;
		}
		requestRebind();
	}

	private ReadMoreBinding2(DataBindingComponent bc, View root, Object[] bindings) {
		// Slots 3 and 2 fill the superclass's view fields. Slot 0 is the root ConstraintLayout and
		// slot 1 is the body text.
		super(bc, root, 0, (ReadMoreTextView) bindings[3], (Button) bindings[2]);
		this.readMoreView.setTag(null);
		this.button.setTag(null);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		this.bodyText = (TextView) bindings[1];
		this.bodyText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}


	public static class ClickListenerImpl implements View.OnClickListener {
		private View.OnClickListener delegate;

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
