/*
 * Binds a settings section of nine text views (two of them id-only) and an inner section layout to
 * a PlaylistCallbacks target and an expanded flag. setCallbacks and setExpanded store their value,
 * set a dirty bit and request a rebind. executeBindings sets the visibility of the expandable
 * views from the flag, and on a full invalidation it attaches five click listeners. Each listener
 * routes its id through handleClick to one callback method on whatever target is current at click
 * time.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import app.factory.video.PlaylistCallbacks;
import app.ui.binding.VisibilityUtil;

import callback.ClickListener;

public class BrandSettingsBinding extends StatsBinding implements ClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.all_brand_definition, 9);
        sViewsWithIds.put(R.id.all_brand_email_reminder, 10);
    }

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout sectionLayout;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener5;

    public BrandSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root, 5 is the section layout, 9 and 10 are the id-only views,
        // and the remaining seven are bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BrandSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2]
            );
        this.valueThreeText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionLayout = (android.widget.LinearLayout) bindings[5];
        this.sectionLayout.setTag(null);
        this.valueFourText.setTag(null);
        this.valueFiveText.setTag(null);
        this.valueSixText.setTag(null);
        this.valueSevenText.setTag(null);
        this.valueEightText.setTag(null);
        this.valueNineText.setTag(null);
        this.setRootTag(root);
        // handleClick maps these ids to callbacks: 1 to onAction, 2 to onPrimaryClick, 3 to
        // onSecondaryClick, 4 to onBackClick and 5 to onRetryClick.
        this.clickListener1 = new ClickListener(this, 3);
        this.clickListener2 = new ClickListener(this, 4);
        this.clickListener3 = new ClickListener(this, 1);
        this.clickListener4 = new ClickListener(this, 2);
        this.clickListener5 = new ClickListener(this, 5);
        // This runs after the field initializer, so it replaces the all-ones start value of
        // dirtyFlags with 0x20 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCallbacks(PlaylistCallbacks viewModel) {
        this.mCallbacks = viewModel;
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings; the target is read only inside
            // handleClick, so changing it needs no view update.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * The expanded value is stored in mExpanded and marks bit 0x10.
     */
    @Override
    public void setExpanded(boolean loading) {
        // Example: setExpanded(true) leaves 0x10 set, so the next pass matches mask 0x30 and
        // applies the visibility for true to four views.
        this.mExpanded = loading;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                PlaylistCallbacks viewModel = this.mCallbacks;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null target makes the click do nothing instead of throwing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondaryClick();
                }
                break;
            }
            case 4: {
                PlaylistCallbacks viewModel = this.mCallbacks;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 1: {
                PlaylistCallbacks viewModel = this.mCallbacks;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAction();
                }
                break;
            }
            case 2: {
                PlaylistCallbacks viewModel = this.mCallbacks;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPrimaryClick();
                }
                break;
            }
            case 5: {
                PlaylistCallbacks viewModel = this.mCallbacks;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRetryClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter called during this pass
            // set new bits and schedule another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field mExpanded
        boolean f = mExpanded;

        // Mask 0x30 is the setExpanded bit or the full-invalidation bit. One flag drives all four
        // views, so sectionLayout, valueFiveText, valueSevenText and valueNineText always get the
        // same visibility value.
        if ((dirtyFlags & 0x30L) != 0) {
            this.sectionLayout.setVisibility(VisibilityUtil.toVisibility(f));
            this.valueFiveText.setVisibility(VisibilityUtil.toVisibility(f));
            this.valueSevenText.setVisibility(VisibilityUtil.toVisibility(f));
            this.valueNineText.setVisibility(VisibilityUtil.toVisibility(f));
        }

        // Listeners are attached only on a full invalidation: valueThreeText reaches onAction,
        // valueFourText onRetryClick, valueSixText onSecondaryClick, valueSevenText onPrimaryClick
        // and valueEightText onBackClick.
        if ((dirtyFlags & 0x20L) != 0) {
            this.valueThreeText.setOnClickListener(this.clickListener3);
            this.valueFourText.setOnClickListener(this.clickListener5);
            this.valueSixText.setOnClickListener(this.clickListener1);
            this.valueSevenText.setOnClickListener(this.clickListener4);
            this.valueEightText.setOnClickListener(this.clickListener2);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including 0x1, which changes no view.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with 0x20 instead of OR-ing it in; that is enough
                // because both masks in executeBindings include 0x20.
                this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
