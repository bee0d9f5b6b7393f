/*
 * Binds a collapsing app bar made of greeting, name, subtitle and date texts, an action button,
 * and a toolbar whose back icon and navigation clicks depend on bound values. Each of the six
 * setters stores a value, sets one dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits, then touches only the views tied to changed bits. Several updates go through
 * the component's app adapters, so the constructor checks that such a component is present. Bit
 * 0x40 is part of every mask and forces a full refresh.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myperformanceiq.yogasix.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;

public class ToolbarBinding7 extends GreetingAppbarBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = null;

	private final Button actionButton;

	private long dirtyFlags = -1L;


	public ToolbarBinding7(DataBindingComponent bc, View view) {
		this(bc, view, ViewDataBinding.mapBindings(bc, view, 8, includes, viewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int index, Object object, int field) {
		return false;
	}

	@Override
	public void setGreeting(String date) {
		// The argument is stored in the date field, which executeBindings writes to dateView under
		// bit 8.
		this.date = date;
		synchronized (this) {
			dirtyFlags |= 8;
		}
		notifyPropertyChanged(80);
		super.requestRebind();
	}

	@Override
	public void setLoading(boolean loading) {
		this.loading = loading;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(214);
		super.requestRebind();
	}

	@Override
	public void setNavClickListener(View.OnClickListener navClickListener) {
		this.navClickListener = navClickListener;
		synchronized (this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(251);
		super.requestRebind();
	}

	@Override
	public void setName(String subtitle) {
		// Stored in subtitle, which executeBindings shows on actionButton when bit 4 is set.
		this.subtitle = subtitle;
		synchronized (this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(274);
		super.requestRebind();
	}

	@Override
	public void setDate(String name) {
		// Stored in name, which is shown in greetingView when bit 32 is set.
		this.name = name;
		synchronized (this) {
			dirtyFlags |= 32;
		}
		notifyPropertyChanged(334);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(String greeting) {
		// Stored in greeting, which bit 16 sends to nameView, the collapsed title and
		// subtitleView.
		this.greeting = greeting;
		synchronized (this) {
			dirtyFlags |= 16;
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
		boolean loading = this.loading;
		View.OnClickListener navClickListener = this.navClickListener;
		String buttonText = this.subtitle;
		String date = this.date;
		String greeting = this.greeting;
		String name = this.name;
		Drawable back_drawable = null;

		// Mask 0x41 is the loading bit plus the invalidate bit. The drawable is loaded only when
		// loading is false.
		long to_visibleTitle = 0x41L & dirtyFlags;
		if (to_visibleTitle != 0) {
			if (to_visibleTitle != 0) {
				if (loading) {
					dirtyFlags |= 0x100;
				} else {
					dirtyFlags |= 0x80;
				}
			}
			if (!loading) {
				back_drawable = AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_back);
			}
		}

		long clickListener = 0x42L & dirtyFlags;
		long buttonTextFlags = 0x44L & dirtyFlags;
		// A null subtitle clears the button's text and passes false to
		// VisibilityUtils.toVisibility for its visibility.
		boolean buttonTextNotNull = buttonTextFlags != 0 && buttonText != null;
		long dateFlags = 0x48L & dirtyFlags;
		boolean dateNotNull = dateFlags != 0 && date != null;
		long greetingFlags = 0x50L & dirtyFlags;
		long nameFlags = 0x60L & dirtyFlags;
		boolean nameNotNull = nameFlags != 0 && name != null;

		// Bit 0x40 is only set by invalidateAll, so this runs on the first binding pass.
		if ((dirtyFlags & 0x40L) != 0) {
			this.mBindingComponent.getAppBindingAdapters().setTitleVisibleExpanded(this.appBar, false);
		}
		if (nameFlags != 0) {
			TextViewBindingAdapter.setText(this.greetingView, name);
			this.greetingView.setVisibility(VisibilityUtils.toVisibility(nameNotNull));
		}
		if (greetingFlags != 0) {
			TextViewBindingAdapter.setText(this.nameView, greeting);
			// The same string reaches both text views and the collapsed title, so all three match
			// after each pass.
			this.mBindingComponent.getAppBindingAdapters().setCollapsedTitle(this.collapsingToolbar, greeting);
			TextViewBindingAdapter.setText(this.subtitleView, greeting);
		}
		if (buttonTextFlags != 0) {
			TextViewBindingAdapter.setText(this.actionButton, buttonText);
			this.actionButton.setVisibility(VisibilityUtils.toVisibility(buttonTextNotNull));
		}
		// When loading is true, back_drawable is still null here, so the toolbar's navigation icon
		// is removed.
		if ((dirtyFlags & 0x41L) != 0) {
			this.toolbar.setNavigationIcon(back_drawable);
		}
		if (clickListener != 0) {
			// Goes through the app adapter, which relies on the component checked in the
			// constructor.
			this.mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.toolbar, navClickListener);
		}
		if (dateFlags != 0) {
			TextViewBindingAdapter.setText(this.dateView, date);
			this.dateView.setVisibility(VisibilityUtils.toVisibility(dateNotNull));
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
			// 64 is bit 0x40, which every mask in executeBindings contains.
			dirtyFlags = 64;
		}
		requestRebind();
	}

	private ToolbarBinding7(DataBindingComponent bc, View root, Object[] bindings) {
		// Slots 0 to 6 fill the superclass's view fields, and slot 7 is the button kept in this
		// class. mapBindings was asked for eight slots to match.
		super(bc, root, 0, (AppBarLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[6], (CollapsingToolbarLayout) bindings[1], (Toolbar) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
		// executeBindings calls mBindingComponent.getAppBindingAdapters(), so a component supplying ViewBindings must
		// be present.
		this.ensureBindingComponentIsNotNull(ViewBindings.class);
		this.appBar.setTag(null);
		this.greetingView.setTag(null);
		this.nameView.setTag(null);
		this.collapsingToolbar.setTag(null);
		this.actionButton = (Button) bindings[7];
		this.actionButton.setTag(null);
		this.toolbar.setTag(null);
		this.dateView.setTag(null);
		this.subtitleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
