/*
 * Binds a collapsing app bar, with its title, subtitle, action and collapsed-title views, to
 * string labels, an expanded flag and two click listeners. The superclass holds most of the views,
 * built from slots of the mapped array, while this class keeps two more text views. Each setter
 * ORs one bit and requests a rebind. executeBindings takes a snapshot of the bits, clears them,
 * and applies each value whose mask matches, using the app adapters from the binding component for
 * work on the app bar, collapsing toolbar and toolbar. invalidateAll sets bit 0x100, which every
 * mask contains.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ui.binding.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CollapsingToolbarBinding extends ToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView subtitleView;
    private final TextView titleView;

    // Dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public CollapsingToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // There are eight slots: six go to the superclass constructor, and slots 2 and 7 become
        // subtitleView and titleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CollapsingToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (CollapsingToolbarLayout) bindings[1]
            , (Toolbar) bindings[5]
        );
        // executeBindings dereferences mBindingComponent to get the app adapters, so this checks
        // up front that a component was supplied.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.appBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[7];
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
        }
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 feeds mask 0x108, which sets the text of titleText.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x10 feeds mask 0x110: expanded hides titleText and collapsed shows it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setNavClickListener(View.OnClickListener NavClickListener) {
        this.mNavClickListener = NavClickListener;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x104, which sets the toolbar's navigation listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setActionClickListener(View.OnClickListener ActionClickListener) {
        this.mActionClickListener = ActionClickListener;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x101, which sets the click listener on titleView.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Bit 0x40 feeds mask 0x140, which sets the text of titleView.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }
    @Override
    public void setActionLabel(String ActionLabel) {
        this.mActionLabel = ActionLabel;
        synchronized(this) {
            // Bit 0x80 feeds mask 0x180, which sets the text of subtitleText.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }
    @Override
    public void setSecondaryLabel(String SecondaryLabel) {
        this.mSecondaryLabel = SecondaryLabel;
        synchronized(this) {
            // Bit 0x20 feeds mask 0x120, which writes this one value to three places.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }
    @Override
    public void setNavLabel(String NavLabel) {
        this.mNavLabel = NavLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // actionClickListener
        View.OnClickListener actionClickListener = mActionClickListener;
        // navClickListener
        View.OnClickListener navClickListener = mNavClickListener;
        // title
        String title = mTitle;
        // expanded
        boolean expanded = mExpanded;
        // secondaryLabel
        String secondaryLabel = mSecondaryLabel;
        // subtitle
        String subtitle = mSubtitle;
        // actionLabel
        String actionLabel = mActionLabel;
        // expanded ? View.GONE : View.VISIBLE
        int expandedVISIBILITYGONEViewVISIBLE = 0;

        // Example: setExpanded(true) sets 0x10, and 0x10 & 0x110 is non-zero, so the visibility
        // becomes View.GONE. With false it becomes View.VISIBLE.
        if ((dirtyFlags & 0x110L) != 0) {
            if (expanded) {
                    dirtyFlags |= 0x400L;
            } else {
                    dirtyFlags |= 0x200L;
            }

                // read expanded ? View.GONE : View.VISIBLE
                expandedVISIBILITYGONEViewVISIBLE = ((expanded) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full rebind and always passes false to the adapter for the app bar.
            this.mBindingComponent.getAppBindingAdapters().setTitleVisibleExpanded(this.appBar, false);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.titleText.setVisibility(expandedVISIBILITYGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, actionLabel);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, secondaryLabel);
            // The secondary label becomes the text of actionText and subtitleView, and also the
            // collapsed title of the collapsing toolbar.
            this.mBindingComponent.getAppBindingAdapters().setCollapsedTitle(this.collapsingToolbar, secondaryLabel);
            TextViewBindingAdapter.setText(this.subtitleView, secondaryLabel);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.titleView.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The listener is routed through the app adapters instead of being set directly on the
            // toolbar.
            this.mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.toolbar, navClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 instead of ORing it still reaches every branch, because each
                // mask includes that bit.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
