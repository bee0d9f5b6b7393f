/*
 * Binds a password-reset screen: the action button's label, listener and visibility, a subtitle, a
 * title's visibility, a progress bar, and an included app bar that receives the item as its
 * presenter. Three setters mark bits. executeBindings derives the shown state from whether the
 * text is null and from actionEnabled, recording the branch it took as extra bits from 0x20 to
 * 0x400. The single click listener calls the item's onRationaleShown, and nothing happens when the
 * item is null.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentPasswordResetBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.RationaleCallback;

public class RetryScreenBinding extends FragmentPasswordResetBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The layout at slot 1 includes the app bar at slot 6.
        includes.setIncludes(1,
                new String[] {"appbar"},
                new int[] {6},
                new int[] {R.layout.appbar});
        viewIds = null;
    }

    private final ConstraintLayout container;

    private final CoordinatorLayout coordinator;

    private final ProgressBar progress;

    private final View.OnClickListener retryListener;

    /**
     * Input bits: 0x1 app bar, 0x2 item, 0x4 text, 0x8 actionEnabled, 0x10 full refresh.
     */
    private long dirtyFlags = -1L;

    public RetryScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private boolean onAppbarChanged(ToolbarBinding2 binding, int fieldId) {
        // Only field id 0 of the app bar marks 0x1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAppbarChanged((ToolbarBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setItem(RationaleCallback item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setActionEnabled(boolean actionEnabled) {
        this.actionEnabled = actionEnabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because only one dispatcher, id 1, exists.
        boolean itemJavaLangObjectNull = false;
        RationaleCallback item = this.item;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onRationaleShown();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RationaleCallback item = this.item;
        String text = this.text;
        boolean actionEnabled = this.actionEnabled;
        long textDirty = dirtyFlags & 0x14L;
        long textNullFlag = 0x400L;
        boolean textNull = true;
        boolean titleVisible = false;
        boolean showConfirmation;
        String actionLabel;
        // 0x14 is the text bit plus the refresh bit. A null text selects the back_to_login label
        // and the confirmation state, and any other text selects the retry label.
        if (textDirty != 0L) {
            showConfirmation = text == null;
            if (textDirty != 0L) {
                if (showConfirmation) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            actionLabel = actionButton.getResources().getString(showConfirmation ? R.string.back_to_login : R.string.retry);
        } else {
            actionLabel = null;
            showConfirmation = false;
        }
        long visibilityDirty = dirtyFlags & 0x1cL;
        boolean contentVisible;
        if (visibilityDirty != 0L) {
            // The content shows only while the action is not enabled. In that case bit 0x100 tells
            // the next block to work out the confirmation state again.
            contentVisible = !actionEnabled;
            if (visibilityDirty != 0L) {
                if (contentVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            contentVisible = false;
        }
        // This block reruns the null check even when only actionEnabled changed. For example,
        // after setActionEnabled(false) with a null text, the flags are 0x8, so showConfirmation
        // starts false, but this block makes it true, and the title becomes visible.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (text != null) {
                textNull = false;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                long flags;
                if (textNull) {
                    flags = dirtyFlags | 0x40L;
                } else {
                    flags = dirtyFlags | 0x20L;
                    textNullFlag = 0x200L;
                }
                dirtyFlags = flags | textNullFlag;
            }
            showConfirmation = textNull;
        }
        long titleDirty = dirtyFlags & 0x1cL;
        // The title is shown only when the content is visible and there is no text. After
        // invalidateAll with a null text and actionEnabled false, titleVisible ends up true.
        if (titleDirty != 0L && contentVisible) {
            titleVisible = showConfirmation;
        }
        long subtitleDirty = 0x14L & dirtyFlags;
        if (subtitleDirty != 0L) {
            // without a message the subtitle shows the reset confirmation
            if (showConfirmation) {
                // The local text is replaced, so the subtitle shows the confirmation string
                // instead of null.
                text = subtitleText.getResources().getString(R.string.password_reset_email_confirmation);
            }
        } else {
            text = null;
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.actionButton.setOnClickListener(retryListener);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionLabel);
            TextViewBindingAdapter.setText(this.subtitleText, text);
        }
        // 0x18 is the actionEnabled bit plus the refresh bit. The button and the subtitle follow
        // contentVisible, while the progress bar follows actionEnabled, so they alternate.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.actionButton.setVisibility(VisibilityUtils.toVisibility(contentVisible));
            this.progress.setVisibility(VisibilityUtils.toVisibility(actionEnabled));
            this.subtitleText.setVisibility(VisibilityUtils.toVisibility(contentVisible));
        }
        if (titleDirty != 0L) {
            this.titleText.setVisibility(VisibilityUtils.toVisibility(titleVisible));
        }
        // 0x12 is the item bit plus the refresh bit. The app bar's presenter is the same item that
        // handles clicks.
        if ((dirtyFlags & 0x12L) != 0L) {
            headerBinding.setPresenter(item);
        }
        // The app bar rebinds after it has received its presenter.
        executeBindingsOn(headerBinding);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    private RetryScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the observed app bar field. Slots 4, 3, 2 and 6 go to the superclass
        // constructor.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ToolbarBinding2) bindings[6]
            );
        this.actionButton.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.progress = (ProgressBar) bindings[5];
        this.progress.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // listeners
        this.retryListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
