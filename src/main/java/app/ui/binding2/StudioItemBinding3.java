/*
 * Binds a studio info row. Four text views and a root layout show a studio's email, its directions
 * hint, a label and a summary, and the subtitle view's visibility follows the phone. Three views
 * forward clicks to studio detail callbacks. Each setter stores a field, sets one dirty bit and
 * requests a rebind; executeBindings reads and clears the bits and refreshes only the views whose
 * masks match. Click callbacks read the handler and the studio at click time, so a click always
 * uses the latest values set.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemStudioInfoBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.studio.StudioDetailCallbacks;
import app.ui.binding.VisibilityUtils;
import callback.ClickHandler;
import com.cyvator.api.entities.Studio;

@SuppressWarnings("unchecked")
public class StudioItemBinding3 extends ItemStudioInfoBinding implements ClickHandler.OnClickListener {

    @SuppressWarnings("unused")
	private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds = null;
    
    /**
     * Dirty bits are 1 for the click handler, 2 for the title, 4 for the studio, 8 for the
     * subtitle and 16 for a full invalidation; starting at -1 marks everything.
     */
    private long mDirtyFlags = -1;
    
    // UI components
    private final LinearLayout mRoot;
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final TextView mActionView;
    private final TextView mFooterView;
    
    // Callbacks
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    
    public StudioItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four text views at 1 to 4, none of them mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("deprecation")
    private StudioItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no fields are observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        
        mTitleView = (TextView) bindings[1];
        mTitleView.setTag(null);
        
        mSubtitleView = (TextView) bindings[2];
        mSubtitleView.setTag(null);
        
        mActionView = (TextView) bindings[3];
        mActionView.setTag(null);
        
        mFooterView = (TextView) bindings[4];
        mFooterView.setTag(null);
        
        setRootTag(root);
        
        // Each ClickHandler carries a source id that comes back as sourceId in onClick: 1 for the
        // title view, 2 for the subtitle view and 3 for the action view, as wired in
        // executeBindings.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 16 is part of every mask in executeBindings, so a full invalidation
                // refreshes every view and reattaches the listeners.
                mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String label) {
        title = label;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    public void setStudio(Studio studio) {
        this.studio = studio;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    
    @Override
    public void setClickHandler(StudioDetailCallbacks category) {
        // onClick reads the handler directly, so no view update depends on this bit.
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    
    @Override
    public void setSubtitle(String summary) {
        this.subtitle = summary;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        final String label = title;
        final Studio studio = this.studio;
        final String summary = subtitle;
        
        // The following declarations are set by one or more code blocks
        String studioDirectionsHint = null;
        String studioPhone = null;
        String studioEmail = null;
        boolean studioHasDirectionsHint = false;
        boolean studioHasPhone = false;
        boolean studioHasEmail = false;
        
        // Set members from Studio
        if ((dirtyFlags & 20) != 0) {
            if (studio != null) {
                studioDirectionsHint = studio.getDirectionsHint();
                studioPhone = studio.getPhone();
                studioEmail = studio.getEmail();
            }
            
            studioHasDirectionsHint = studioDirectionsHint != null;
            studioHasPhone = studioPhone != null;
            studioHasEmail = studioEmail != null;
        }
        
        // Set click listeners
        if ((dirtyFlags & 16) != 0) {
            mTitleView.setOnClickListener(mCallback1);
            mSubtitleView.setOnClickListener(mCallback2);
            mActionView.setOnClickListener(mCallback3);
        }
        
        // Set values for Studio data
        if ((dirtyFlags & 20) != 0) {
            // The title view shows the studio's email, not the title field; the title field feeds
            // the action view below.
            TextViewBindingAdapter.setText(mTitleView, studioEmail);
            mTitleView.setVisibility(VisibilityUtils.toVisibility(studioHasEmail));
            
            // Only the visibility follows the phone here; the subtitle view's text comes from the
            // summary under mask 24. Example: setStudio with a studio that has no phone gives
            // flags 4, and 4 & 20 = 4, so studioHasPhone is false and this visibility is
            // recomputed from false.
            mSubtitleView.setVisibility(VisibilityUtils.toVisibility(studioHasPhone));
            
            TextViewBindingAdapter.setText(mFooterView, studioDirectionsHint);
            mFooterView.setVisibility(VisibilityUtils.toVisibility(studioHasDirectionsHint));
        }
        
        // Set label 
        if ((dirtyFlags & 18) != 0) {
            // Mask 18 is the title bit 2 or bit 16.
            TextViewBindingAdapter.setText(mActionView, label);
        }
        
        // Set summary text 
        if ((dirtyFlags & 24) != 0) {
            // Mask 24 is the subtitle bit 8 or bit 16.
            TextViewBindingAdapter.setText(mSubtitleView, summary);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each case does nothing unless both the handler and the studio are set; an unknown source
        // id is ignored.
        switch (sourceId) {
            case 1:
                StudioDetailCallbacks editCategory = this.category;
                Studio editStudio = this.studio;
                boolean editArg0 = editCategory != null;
                boolean editArg1 = editStudio != null;
                if (editArg0 && editArg1) {
                    editCategory.showMessage(editStudio.getEmail());
                }
                break;
            case 2:
                StudioDetailCallbacks callCategory = this.category;
                Studio callStudio = this.studio;
                boolean callArg0 = callCategory != null;
                boolean callArg1 = callStudio != null;
                if (callArg0 && callArg1) {
                    // A click on the subtitle view sends the studio's phone to showTitle.
                    callCategory.showTitle(callStudio.getPhone());
                }
                break;
            case 3:
                StudioDetailCallbacks categoryDirections = this.category;
                Studio item = this.studio;
                boolean argCategory = categoryDirections != null;
                boolean argStudio = item != null;
                if (argCategory && argStudio) {
                    // A click on the action view sends the studio's latitude and longitude.
                    categoryDirections.showLocation(item.getLatitude(), item.getLongitude());
                }
                break;
        }
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
