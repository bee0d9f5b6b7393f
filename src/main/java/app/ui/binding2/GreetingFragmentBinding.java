/*
 * Data binding for a greeting screen that feeds a title, a loaded flag and two booleans into an
 * included app bar, an included error layout and a progress bar. Each setter stores its value in a
 * superclass field, sets one dirtyFlags bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock, touches only views whose mask overlaps them, then runs both
 * includes. The two ClickHandler listeners report back through onClick, which forwards to the
 * course listener.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentPerformanceHistoryBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import com.cyvator.core.CompositeListener;
import com.cyvator.core.DataChangeListener;

import app.ui.binding.VisibilityUtils;
import callback.ClickHandler;

public class GreetingFragmentBinding extends FragmentPerformanceHistoryBinding implements ClickHandler.ClickListener {
	private static final ViewDataBinding.IncludedLayouts includedLayouts
	;
	private static final SparseIntArray viewsWithIds;
	static {
		// The view at binding index 1 hosts the two includes in slots 3 and 4, and the view with
		// R.id.list fills slot 5, six slots in all.
		includedLayouts = new IncludedLayouts(6);
		includedLayouts.setIncludes(1, new String[]{"layout_greeting_appbar", "layout_error"},
				new int[]{3, 4}, new int[]{R.layout.layout_greeting_appbar,
						R.layout.layout_error});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.list, 5);
	}
	private final CoordinatorLayout coordinatorLayout;
	private final ProgressBar progressBar;
	private final View.OnClickListener retryClickListener;
	private final FrameLayout frameContainer;
	private final View.OnClickListener refreshClickListener;
	/**
	 * Bits: 0x1 app bar include, 0x2 error include, 0x4 course, 0x8 setEnabled, 0x10 title, 0x20
	 * setFavorite, 0x40 loaded, 0x80 full invalidation. The constructor's invalidateAll replaces
	 * the all-ones start value with 0x80.
	 */
	private long dirtyFlags = 0xffffffffffffffffL;
	public GreetingFragmentBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts,
				viewsWithIds));
	}
	/**
	 * Only fieldId 0 of the app bar include marks bit 0x1 and reports a change; any other fieldId
	 * is ignored.
	 */
	private boolean onChangeGreeting(GreetingAppbarBinding Greeting, int fieldId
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
	private boolean onChangeErrorLayout(ErrorStateBinding ErrorLayout, int fieldId
            ) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x2L;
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
				return onChangeGreeting((GreetingAppbarBinding) object, fieldId);
			case 1:
				return onChangeErrorLayout((ErrorStateBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Bit 0x4 is in no mask of executeBindings, so it updates no view; onClick reads mCourse at
	 * click time instead.
	 */
	@Override
	public void setCourse(CompositeListener course) {
		super.mCourse = course;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(117);
		super.requestRebind();
	}
	@Override
	public void setEnabled(boolean enabled) {
		super.mIsFavorite = enabled;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(176);
		super.requestRebind();
	}
	@Override
	public void setFavorite(boolean favorite) {
		super.mIsEnabled = favorite;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(177);
		super.requestRebind();
	}
	@Override
	public void setLoaded(Boolean loaded) {
		super.mIsLoaded = loaded;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(195);
		super.requestRebind();
	}
	@Override
	public void setTitle(String title) {
		super.mTitle = title;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(344);
		super.requestRebind();
	}

	/**
	 * sourceId is the number given to ClickHandler in the constructor: 2 (retryClickListener)
	 * calls onDataChanged and 1 (refreshClickListener) calls onAction. A null course makes the
	 * click do nothing.
	 */
	@Override
	public final void onClick(int sourceId, View callbackView) {
		final boolean courseJavaLangObjectNull;
		switch (sourceId) {
			case 2: {
				DataChangeListener course = mCourse;
				courseJavaLangObjectNull = (course) != (null);
				if (courseJavaLangObjectNull) {
					course.onDataChanged();
				}
				break;
			}
			case 1: {
				ActionCallback course = mCourse;
				courseJavaLangObjectNull = (course) != (null);
				if (courseJavaLangObjectNull) {
					course.onAction();
				}
				break;
			}
		}
	}
	@Override
    protected void executeBindings() {
		long dirtyFlags = 0;
		// Because the bits are cleared under the lock, a setter running during this pass sets its
		// bit anew and causes another pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final boolean isFavorite = mIsFavorite;
		final String title = mTitle;
		final boolean isEnabled = mIsEnabled;
		final Boolean loaded = mIsLoaded;
		java.lang.String retry = null;
		boolean loadedGettingStarted = false;
		boolean visibleIsFavoriteVisible = false;
		// Worked example: setFavorite(true) stores mIsEnabled = true and sets 0x20, which falls in
		// both 0xa0 and 0xa8. The retry string becomes the heading and the retry control is shown.
		// With mIsEnabled false, the heading is set to null and visibility follows mIsFavorite.
		if ((dirtyFlags & 0xa8L) != 0) {
			if ((dirtyFlags & 0xa0L) != 0) {
				if (isEnabled) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
			if ((dirtyFlags & 0xa8L) != 0) {
				if (isEnabled) {
					dirtyFlags |= 0x800L;
				} else {
					dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0xa0L) != 0) {
				if (isEnabled) {
					retry = getRoot().getResources().getString(R.string.retry);
				}
			}
		}
		if ((dirtyFlags & 0xc0L) != 0) {
			loadedGettingStarted = ViewDataBinding.safeUnbox(loaded);
		}
		if ((dirtyFlags & 0xa8L) != 0) {
			if (isEnabled) {
				visibleIsFavoriteVisible = true;
			} else {
				visibleIsFavoriteVisible = isFavorite;
			}
		}
		// The listeners are final, so they are attached only on a full invalidation.
		if ((dirtyFlags & 0x80L) != 0) {
			this.errorRetry.setNavClickListener(this.refreshClickListener);
			this.appBarLayout.setClickListener(this.retryClickListener);
		}
		if ((dirtyFlags & 0x90L) != 0) {
			this.errorRetry.setSubtitle(title);
		}
		if ((dirtyFlags & 0xa0L) != 0) {
			this.appBarLayout.setHeading(retry);
		}
		if ((dirtyFlags & 0xa8L) != 0) {
			this.appBarLayout.setRetryVisible(visibleIsFavoriteVisible);
		}
		if ((dirtyFlags & 0xc0L) != 0) {
			this.progressBar.setVisibility(VisibilityUtils.toVisibility(loadedGettingStarted));
		}
		ViewDataBinding.executeBindingsOn(errorRetry);
		ViewDataBinding.executeBindingsOn(appBarLayout);
	}
   
	@Override
    public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (errorRetry.hasPendingBindings()) {
			return true;
		}
		if (appBarLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	/**
	 * Every mask in executeBindings contains 0x80, so this single bit refreshes every view; both
	 * includes are invalidated as well.
	 */
	@Override
    public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x80L;
		}
		errorRetry.invalidateAll();
		appBarLayout.invalidateAll();
		requestRebind();
	}

	/**
	 * Slots from mapBindings: 0 frame, 1 coordinator, 2 progress bar, 3 and 4 the includes, 5 the
	 * list. The 2 given to super is the count of observed fields that onFieldChange routes.
	 */
	private GreetingFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 2, (GreetingAppbarBinding) bindings[3], (ErrorStateBinding) bindings[4],
				(RecyclerView) bindings[5]);
		setContainedBinding(this.errorRetry);
		setContainedBinding(this.appBarLayout);
		this.frameContainer = (FrameLayout) bindings[0];
		this.frameContainer.setTag(null);
		this.coordinatorLayout = (CoordinatorLayout) bindings[1];
		this.coordinatorLayout.setTag(null);
		this.progressBar = (ProgressBar) bindings[2];
		this.progressBar.setTag(null);
		setRootTag(view);
		this.retryClickListener = new ClickHandler(this, 2);
		this.refreshClickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
