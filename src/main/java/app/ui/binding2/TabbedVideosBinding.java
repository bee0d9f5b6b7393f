/*
 * Binds a videos screen: eight setters drive a list, three clickable image views, an included card
 * binding and an included error binding. Each setter stores a value, ORs a bit into mDirtyFlags
 * under the lock and requests a rebind. executeBindings swaps the flags for zero and runs the
 * blocks whose mask matches, with invalidateAll's 0x200 present in every mask. The caption field
 * switches between the list and the error state: null shows the list, non-null shows the error
 * container with caption as its message. Five ClickDispatcher ids route clicks to the category
 * callbacks in onClick.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentVideosBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.factory.video.VideosFragmentCallbacks;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.DataChangeListener;
import com.cyvator.core.RationaleCallback;
import callback.ClickDispatcher;

public class TabbedVideosBinding extends FragmentVideosBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bits: 0x1 selected, 0x2 subtitle, 0x4 title, 0x8 caption, 0x20 label, 0x40 category, 0x80
     * position, 0x100 enabled, 0x200 full refresh. The value is -1 until the constructor's
     * invalidateAll sets 0x200.
     */
    private long mDirtyFlags = -1;

    private final CoordinatorLayout mboundView0;

    private final ConstraintLayout mboundView1;

    /**
     * Card binding included at slot 7 inside the ConstraintLayout at slot 1.
     */
    private final CardBinding4 mboundView2;

    private final ImageView mboundView3;
    
    private final ImageView mboundView4;
    
    /**
     * Holds the error binding (slot 8); it receives the flag that is true while caption is
     * non-null.
     */
    private final FrameLayout mboundView5;
    
    private final ErrorStateBinding mboundView8;

    /**
     * Id 4, the card's click, mapped to onPlaylistSelected.
     */
    private final View.OnClickListener mCallback5;

    /**
     * Id 5, the error binding's click, mapped to onDataChanged.
     */
    private final View.OnClickListener mCallback6;

    /**
     * Id 3, the mboundView4 click, mapped to onRationaleClick.
     */
    private final View.OnClickListener mCallback4;

    /**
     * Id 1, the icon click, mapped to onClose.
     */
    private final View.OnClickListener mCallback2;

    /**
     * Id 2, the mboundView3 click, mapped to onOpenFilters.
     */
    private final View.OnClickListener mCallback3;
    
    static {
        // 13 slots: 0 to 6 are the mapped views, 7 and 8 the included bindings, and 9 to 12 the
        // scroll view, its inner layout, the tab container and the tab layout, found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1, new String[]{"item_subscription_ad"}, new int[]{7}, new int[]{R.layout.item_subscription_ad});
        INCLUDES.setIncludes(5, new String[]{"layout_error"}, new int[]{8}, new int[]{R.layout.layout_error});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.horizontal_scroll_view, 9);
        VIEWS_WITH_IDS.put(R.id.horizontal_ll, 10);
        VIEWS_WITH_IDS.put(R.id.tabs_layout_container, 11);
        VIEWS_WITH_IDS.put(R.id.tabs_layout, 12);
    }

    public TabbedVideosBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private TabbedVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order: list, icon, then the four views found by
        // id.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (HorizontalScrollView) bindings[9]
            , (TabLayout) bindings[12]
            , (LinearLayout) bindings[11]
            );
        // executeBindings calls mBindingComponent.getAppBindingAdapters() for window insets, so a binding component
        // must be supplied.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.list.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CardBinding4) bindings[7];
        this.setContainedBinding(this.mboundView2);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (ErrorStateBinding) bindings[8];
        this.setContainedBinding(this.mboundView8);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDispatcher(this, 4);
        mCallback6 = new ClickDispatcher(this, 5);
        mCallback4 = new ClickDispatcher(this, 3);
        mCallback2 = new ClickDispatcher(this, 1);
        mCallback3 = new ClickDispatcher(this, 2);
        // Sets 0x200 so the first pass attaches all listeners and sets the fixed strings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(Integer expanded) {
        this.position = expanded;
        synchronized(this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.caption = title;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setCategory(VideosFragmentCallbacks callbacks) {
        this.category = callbacks;
        synchronized(this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(330);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.title = label;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }

    @Override
    public void setCaption(String caption) {
        this.label = caption;
        synchronized(this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // category
            VideosFragmentCallbacks category = this.category;
            // category != null
            boolean categoryJavaLangObjectNull = false;



            categoryJavaLangObjectNull = (category) != (null);
            if (categoryJavaLangObjectNull) {




                category.onClose();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // category
            VideosFragmentCallbacks category = this.category;
            // category != null
            boolean categoryJavaLangObjectNull = false;



            categoryJavaLangObjectNull = (category) != (null);
            if (categoryJavaLangObjectNull) {




                category.onOpenFilters();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // category
            VideosFragmentCallbacks category = this.category;
            // category != null
            boolean categoryJavaLangObjectNull = false;



            categoryJavaLangObjectNull = (category) != (null);
            if (categoryJavaLangObjectNull) {




                category.onRationaleClick();
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // category
            VideosFragmentCallbacks category = this.category;
            // category != null
            boolean categoryJavaLangObjectNull = false;



            categoryJavaLangObjectNull = (category) != (null);
            if (categoryJavaLangObjectNull) {




                category.onPlaylistSelected();
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // category
            DataChangeListener category = this.category;
            // category != null
            boolean categoryJavaLangObjectNull = false;



            categoryJavaLangObjectNull = (category) != (null);
            if (categoryJavaLangObjectNull) {




                category.onDataChanged();
            }
            break;
        }
        }
    }
    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a setter that runs during this pass
        // schedules a fresh rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // selected
        boolean selected = this.selected;
        // subtitle
        java.lang.String subtitle = this.subtitle;
        // label
        java.lang.String label = this.label;
        // title
        java.lang.String selectedLabelTitle = this.title;
        // caption != null
        boolean captionJavaLangObjectNull = false;
        // caption
        java.lang.String caption = this.caption;
        // position
        java.lang.Integer position = this.position;
        // enabled
        boolean enabled = this.enabled;
        // caption == null
        boolean captionJavaLangObjectNull1 = false;

        // Example: setTitle("Network error") stores caption and sets bit 8. The list then gets
        // false, the error container and setRetryVisible get true, and the message becomes that
        // string; setTitle(null) reverses each flag.
        if ((dirtyFlags & 0x208L) != 0) {
            // caption != null
            captionJavaLangObjectNull = (caption) != (null);
            // caption == null
            captionJavaLangObjectNull1 = (caption) == (null);
        }
        // batch finished
        if ((dirtyFlags & 0x208L) != 0) {
            list.setVisibility(VisibilityUtils.toVisibility(captionJavaLangObjectNull1));
            mboundView5.setVisibility(VisibilityUtils.toVisibility(captionJavaLangObjectNull));
            mboundView8.setMessage(caption);
            mboundView8.setRetryVisible(captionJavaLangObjectNull);
        }
        // Only a full refresh attaches the five listeners, applies the binding component's flags
        // to the root and sets the error binding's fixed heading and action label.
        if ((dirtyFlags & 0x200L) != 0) {
            icon.setOnClickListener(mCallback2);
            this.mBindingComponent.getAppBindingAdapters().setFlagsDetailed(mboundView0, true, true, false, false, false);
            mboundView2.setClickListener(mCallback5);
            mboundView3.setOnClickListener(mCallback3);
            mboundView4.setOnClickListener(mCallback4);
            mboundView8.setHeading(getRoot().getResources().getString(R.string.retry));
            mboundView8.setActionLabel(getRoot().getResources().getString(R.string.videos_error_title));
            mboundView8.setClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            mboundView2.setShowAction(selected);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            mboundView2.setBody(subtitle);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            mboundView2.setSubtitle(selectedLabelTitle);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            mboundView2.setIconRes(position);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            mboundView2.setTitle(label);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            mboundView4.setVisibility(VisibilityUtils.toVisibility(enabled));
        }
        // Flushes both included bindings so their new values reach their views in this pass.
        ViewDataBinding.executeBindingsOn(mboundView2);
        ViewDataBinding.executeBindingsOn(mboundView8);
    }

    @Override
    public boolean hasPendingBindings() {
        // Also pending while either included binding has unflushed changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single 0x200 is enough because every mask includes it.
            mDirtyFlags = 512;
        }
        mboundView2.invalidateAll();
        mboundView8.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
