/*
 * Data binding for a studio-switch screen that feeds two strings and several booleans into a
 * title, a hint, a progress bar and three included layouts: the current studio item, the
 * authenticated studio item and an error layout. Each setter writes a superclass field, sets one
 * dirty bit and requests a rebind. executeBindings consumes the bits under the lock and updates
 * only the views whose mask overlaps them before running the three includes. The single retry
 * listener forwards clicks to the plan listener.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentStudioSwitchBinding;
import com.cyvator.databinding.ItemAuthenticatedStudioBinding;
import com.cyvator.databinding.ItemCurrentStudioBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.myperformanceiq.yogasix.R;
import com.cyvator.core.DataChangeListener;

import app.ui.binding.VisibilityUtils;
import callback.ClickHandler;

public class StudioFragmentBinding extends FragmentStudioSwitchBinding implements ClickHandler.ClickListener {
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds = null;
	static {
		// All three includes sit in the root at binding index 0 and take slots 4, 5 and 6. No view
		// is looked up by id, so viewsWithIds stays null.
		includedLayouts = new IncludedLayouts(7);
		includedLayouts.setIncludes(0, new String[]{"item_current_studio", "item_authenticated_studio", "layout_error"},
                new int[]{4, 5, 6}, new int[]{R.layout.item_current_studio, R.layout.item_authenticated_studio,
                        R.layout.layout_error});
	}
	private final LinearLayout studioContainer;
	private final TextView titleText;
	private final TextView hintText;
	private final ProgressBar progressBar;
	private final View.OnClickListener retryClickListener;
	private final ItemCurrentStudioBinding currentStudioItem;
	private final ItemAuthenticatedStudioBinding authenticatedStudioItem;
	private final ErrorStateBinding errorLayout;
	/**
	 * Bits: 0x1 setEnabledState, 0x2 click listener, 0x4 plan, 0x8 setSubtitle, 0x10 setSelected,
	 * 0x20 setTitle, 0x40 setChecked, 0x80 setVisibleState, 0x100 full invalidation.
	 */
	private long dirtyFlags = 0xffffffffffffffffL;
	public StudioFragmentBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts,
				viewsWithIds));
	}
	/**
	 * The superclass is told there are zero observed fields, so no change notification is routed
	 * here and this always returns false.
	 */
	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
	@Override
    public void setTitle(String description) {
		super.mSubtitle = description;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}
	/**
	 * Bit 0x4 appears in no mask of executeBindings; the plan is read only by onClick.
	 */
	@Override
    public void setPlan(DataChangeListener plan) {
		super.mPlan = plan;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(86);
		super.requestRebind();
	}
	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		super.mClickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(117);
		super.requestRebind();
	}
	@Override
	public void setSelected(boolean selected) {
		super.mSelected = selected;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(119);
		super.requestRebind();
	}
	@Override
	public void setEnabledState(boolean enabledState) {
		super.mChecked = enabledState;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(170);
		super.requestRebind();
	}
	@Override
	public void setChecked(boolean checked) {
		super.mVisible = checked;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(177);
		super.requestRebind();
	}
	@Override
	public void setVisibleState(boolean visibleState) {
		super.mEnabled = visibleState;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(195);
		super.requestRebind();
	}
	@Override
	public void setSubtitle(String subtitle) {
		super.mTitle = subtitle;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(358);
		super.requestRebind();
	}

	/**
	 * Only one ClickHandler exists, so sourceId is not checked; a null plan makes the click do
	 * nothing.
	 */
	@Override
	public final void onClick(int sourceId, View callbackView) {
		final DataChangeListener plan = super.mPlan;
		boolean planJavaLangObjectNull = (plan) != (null);
		if (planJavaLangObjectNull) {
			plan.onDataChanged();
		}
	}
	@Override
    protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Values come from the superclass fields the setters wrote: setEnabledState fills
		// mChecked, setSubtitle fills mTitle, setTitle fills mSubtitle, setChecked fills mVisible
		// and setVisibleState fills mEnabled.
		final boolean checked = mChecked;
		final android.view.View.OnClickListener clickListener = mClickListener;
		final String subtitle = mTitle;
		final boolean selected = mSelected;
		final String description = mSubtitle;
		final boolean enabledState = mVisible;
		final boolean visibleState = mEnabled;
		boolean isCheckedCheckedSelf = false;
		boolean checked1 = false;
		java.lang.String currentStudioTitleResourcesGetStringSignedInStudioTitleSubtitle = null;
		java.lang.String hintTextResourcesGetStringStudioSwitchHintBookingDescription =
				null;
		// Each derived value is computed only when its own bit or 0x100 is set. Otherwise it keeps
		// its default, and the matching view update below is skipped as well.
		if ((dirtyFlags & 0x101L) != 0) {
			isCheckedCheckedSelf = !checked;
		}
		// Worked example: setSubtitle("Downtown") stores mTitle and sets 0x8, so 0x108 matches.
		// The current studio item receives "Downtown", and the title text shows
		// R.string.signed_in_studio_title formatted with it.
		if ((dirtyFlags & 0x108L) != 0) {
			currentStudioTitleResourcesGetStringSignedInStudioTitleSubtitle = this.titleText.getResources().getString(R.string.signed_in_studio_title, subtitle);
		}
		if ((dirtyFlags & 0x110L) != 0) {
			checked1 = !selected;
		}
		if ((dirtyFlags & 0x120L) != 0) {
			hintTextResourcesGetStringStudioSwitchHintBookingDescription = this.hintText.getResources().getString(R.string.studio_switch_hint_booking, description);
		}
		// The same negated value drives both items, so setEnabledState(true) passes false to
		// setFlag and setChecked.
		if ((dirtyFlags & 0x101L) != 0) {
			currentStudioItem.setFlag(isCheckedCheckedSelf);
			authenticatedStudioItem.setChecked(isCheckedCheckedSelf);
		}
		if ((dirtyFlags & 0x108L) != 0) {
			currentStudioItem.setText(subtitle);
			TextViewBindingAdapter.setText(this.titleText, currentStudioTitleResourcesGetStringSignedInStudioTitleSubtitle);
		}
		if ((dirtyFlags & 0x102L) != 0) {
			authenticatedStudioItem.setOnClick(clickListener);
		}
		if ((dirtyFlags & 0x110L) != 0) {
			authenticatedStudioItem.setEnabled(checked1);
		}
		if ((dirtyFlags & 0x120L) != 0) {
			authenticatedStudioItem.setText(description);
			TextViewBindingAdapter.setText(this.hintText, hintTextResourcesGetStringStudioSwitchHintBookingDescription);
		}
		// 0x100 is set only by a full invalidation
		if ((dirtyFlags & 0x100L) != 0) {
			errorLayout.setHeading(getRoot().getResources().getString(R.string.retry));
			errorLayout.setActionLabel(getRoot().getResources().getString(R.string.auth_error_title));
			errorLayout.setClickListener(this.retryClickListener);
		}
		// Retry visibility follows mVisible, which setChecked writes.
		if ((dirtyFlags & 0x140L) != 0) {
			this.errorLayout.setRetryVisible(enabledState);
		}
		if ((dirtyFlags & 0x180L) != 0) {
			this.progressBar.setVisibility(VisibilityUtils.toVisibility(visibleState));
		}

		ViewDataBinding.executeBindingsOn(currentStudioItem);
		ViewDataBinding.executeBindingsOn(authenticatedStudioItem);
		ViewDataBinding.executeBindingsOn(errorLayout);

	}
	@Override
    public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (currentStudioItem.hasPendingBindings()) {
			return true;
		}
		if (authenticatedStudioItem.hasPendingBindings()) {
			return true;
		}
		if (errorLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	/**
	 * 0x100 is part of every mask in executeBindings, so this one bit refreshes every view. The
	 * includes are invalidated too before the rebind is requested.
	 */
	@Override
    public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x100L;
		}
		currentStudioItem.invalidateAll();
		authenticatedStudioItem.invalidateAll();
		errorLayout.invalidateAll();
		requestRebind();
	}

	/**
	 * Slots from mapBindings: 0 container, 1 title text, 2 hint text, 3 progress bar, 4 to 6 the
	 * includes. Each include is registered with setContainedBinding as contained in this binding,
	 * and invalidateAll at the end schedules the first full bind.
	 */
	private StudioFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0);
		this.studioContainer = (LinearLayout) bindings[0];
		this.studioContainer.setTag(null);
		this.currentStudioItem = (ItemCurrentStudioBinding) bindings[4];
		setContainedBinding(this.currentStudioItem);
		this.authenticatedStudioItem = (ItemAuthenticatedStudioBinding) bindings[5];
		setContainedBinding(this.authenticatedStudioItem);
		this.errorLayout = (ErrorStateBinding) bindings[6];
		setContainedBinding(this.errorLayout);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		this.hintText = (TextView) bindings[2];
		this.hintText.setTag(null);
		this.progressBar = (ProgressBar) bindings[3];
		this.progressBar.setTag(null);
		setRootTag(view);
		this.retryClickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
