/*
 * Data binding for a video list screen that drives an included app bar header, an included error
 * layout and the list container from a title, two booleans and a content model. Setters write
 * superclass fields, set a dirty bit and request a rebind. executeBindings takes the bits under
 * the lock, derives the header label and visibility values, updates the affected views and then
 * executes both includes. The retry listener sends clicks to the item details listener.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentBookmarksBinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ContentModel;
import com.cyvator.core.DataChangeListener;

import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;
import callback.ClickHandler;

public class VideosFragmentBinding extends FragmentBookmarksBinding implements ClickHandler.ClickListener {
	private static final ViewDataBinding.IncludedLayouts includedLayouts;

	private static final SparseIntArray viewsWithIds;

	static {
		// Index 1, the app bar layout, hosts the appbar_action include in slot 3. Index 2, the
		// list container, hosts layout_error in slot 4, and the recycler view found by id fills
		// slot 5.
		includedLayouts = new IncludedLayouts(6);
		includedLayouts.setIncludes(1, new String[]{"appbar_action"}, new int[]{3}, new int[]{R.layout.appbar_action});
		includedLayouts.setIncludes(2, new String[]{"layout_error"}, new int[]{4}, new int[]{R.layout.layout_error});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.videos_recycler_view, 5);
	}
	private final CoordinatorLayout mainLayout;
	private final AppBarLayout appBarLayout;
	private final FrameLayout listContainer;
	private final ErrorStateBinding errorLayout;
	private final View.OnClickListener retryClickListener;
	/**
	 * Bits: 0x1 header include changed, 0x2 item details, 0x4 setExpanded, 0x8 setSelected, 0x10
	 * title, 0x20 full invalidation.
	 */
	private long dirtyFlags = 0xffffffffffffffffL;

	public VideosFragmentBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts,
				viewsWithIds));
	}

	private boolean onChangeAppbarAction(ContentBinding AppbarAction, int fieldId
	) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeAppbarAction((ContentBinding) object, fieldId);
		}
		return false;
	}

	/**
	 * setExpanded writes the selected field and setSelected writes expanded; executeBindings reads
	 * them under those field names.
	 */
	@Override
	public void setExpanded(boolean expanded) {
		super.selected = expanded;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	public void setTitle(String title) {
		super.title = title;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(87);
		super.requestRebind();
	}

	@Override
	public void setItemDetails(ContentModel itemDetails) {
		super.itemDetails = itemDetails;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(117);
		super.requestRebind();
	}

	@Override
	public void setSelected(boolean selected) {
		super.expanded = selected;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(191);
		super.requestRebind();
	}

	/**
	 * Only the retry listener exists, so sourceId is ignored; null item details make the click do
	 * nothing.
	 */
	@Override
	public final void onClick(int sourceId, View callbackView) {
		DataChangeListener itemDetails = super.itemDetails;
		boolean itemDetailsJavaLangObjectNull = (itemDetails) != (null);
		if (itemDetailsJavaLangObjectNull) {
			itemDetails.onDataChanged();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final ContentModel itemDetails = super.itemDetails;
		final boolean selected = super.selected;
		final boolean expanded = super.expanded;
		final String title = super.title;
		boolean titleJavaLangObjectNull = false;
		// Worked example: setExpanded(true) stores selected = true and sets 0x4, so 0x24 matches
		// and the header receives setEnabled(false).
		boolean notSelected = (dirtyFlags & 0x24L) != 0 ? !selected : false;
		long dirtyActionText = dirtyFlags & 0x28L;
		String stringExpandedDone;
		// The header label is R.string.done when expanded is true and R.string.edit otherwise. It
		// is resolved only when bit 0x8 or 0x20 is set.
		if (dirtyActionText != 0) {
			if (dirtyActionText != 0) {
				dirtyFlags |= expanded ? 0x80L : 0x40L;
			}
			Resources resources;
			int labelId;
			if (expanded) {
				resources = getRoot().getResources();
				labelId = R.string.done;
			} else {
				resources = getRoot().getResources();
				labelId = R.string.edit;
			}
			stringExpandedDone = resources.getString(labelId);
		} else {
			stringExpandedDone = null;
		}
		long dirtyTitle = dirtyFlags & 0x30L;
		// A non-null title sets the flag that drives both the list container visibility and the
		// retry control; a null title leaves it false.
		if (dirtyTitle != 0 && title != null) {
			titleJavaLangObjectNull = true;
		}
		// 0x20 is set only by a full invalidation
		if ((dirtyFlags & 0x20L) != 0) {
			// Uses the app binding adapters from mBindingComponent, which the constructor requires
			// to be present.
			this.mBindingComponent.getAppBindingAdapters().setFlagsDetailed(this.mainLayout, true, true, false, false, false);
			errorLayout.setHeading(getRoot().getResources().getString(R.string.retry));
			errorLayout.setActionLabel(getRoot().getResources().getString(R.string.videos_error_title));
			errorLayout.setClickListener(this.retryClickListener);
			headerView.setSubtitle(getRoot().getResources().getString(R.string.bookmarks_title));
			headerView.setVisible(true);
		}
		if (dirtyTitle != 0) {
			this.listContainer.setVisibility(VisibilityUtils.toVisibility(titleJavaLangObjectNull));
			errorLayout.setMessage(title);
			errorLayout.setRetryVisible(titleJavaLangObjectNull);
		}
		if ((dirtyFlags & 0x28L) != 0) {
			headerView.setTitle(stringExpandedDone);
		}
		if ((dirtyFlags & 0x22L) != 0) {
			// Item details reach the header only when they also implement RationaleCallback; any
			// other model clears the header item with null.
			headerView.setItem(itemDetails instanceof com.cyvator.core.RationaleCallback ? (com.cyvator.core.RationaleCallback) itemDetails : null);
		}
		if ((dirtyFlags & 0x24L) != 0) {
			headerView.setEnabled(notSelected);
		}
		ViewDataBinding.executeBindingsOn(headerView);
		ViewDataBinding.executeBindingsOn(errorLayout);
	}

	@Override
    public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (headerView.hasPendingBindings()) {
			return true;
		}
		if (errorLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * 0x20 belongs to every mask checked in executeBindings, so this one bit refreshes all views,
	 * and both includes are invalidated too.
	 */
	@Override
    public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x20L;
		}
		headerView.invalidateAll();
		errorLayout.invalidateAll();
		requestRebind();
	}

	/**
	 * Slots: 0 main layout, 1 app bar, 2 list container, 3 header include passed to super as
	 * headerView, 4 error include, 5 recycler view. The 1 given to super is the single observed
	 * field that onFieldChange handles. ensureBindingComponentIsNotNull throws early when no
	 * binding component was supplied, since the full-invalidation pass calls into it.
	 */
	private VideosFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 1, (ContentBinding) bindings[3], (RecyclerView) bindings[5]);
		ensureBindingComponentIsNotNull(ViewBindings.class);
		this.mainLayout = (CoordinatorLayout) bindings[0];
		this.mainLayout.setTag(null);
		this.appBarLayout = (AppBarLayout) bindings[1];
		this.appBarLayout.setTag(null);
		this.listContainer = (FrameLayout) bindings[2];
		this.listContainer.setTag(null);
		this.errorLayout = (ErrorStateBinding) bindings[4];
		setContainedBinding(this.errorLayout);
		setContainedBinding(headerView);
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
