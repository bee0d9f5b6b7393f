/*
 * Binds a title and an optional subtitle onto two text views in a LinearLayout, and hides the
 * subtitle view when its string is null. setFirstValue and setSecondValue set dirty bits 2 and 1.
 * executeBindings writes each view only when its own bit, or invalidateAll's bit 4, is set.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPriceSectionBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubtitleCardBinding extends ItemPriceSectionBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    /**
     * Bit 1 marks the title, bit 2 the subtitle and bit 4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public SubtitleCardBinding(DataBindingComponent component, View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public void setFirstValue(String s)
    {
        // Stored into mSecondValue, the subtitle string, which executeBindings reads under mask 6.
        this.mSecondValue = s;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();

    }

    @Override
    public void setSecondValue(String s)
    {
        // Stored into mFirstValue, the title string, which executeBindings reads under mask 5.
        this.mFirstValue = s;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();

    }

    @Override
    protected void executeBindings()
    {
        long flags = 0L;
        boolean showSubtitle = false;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String titleText = this.mFirstValue;
        String subtitleText = this.mSecondValue;
        long j1 = flags & 5L;
        long j2 = flags & 6L;
        // Only a null subtitle hides the view; any non-null string keeps it visible.
        if (j2 != 0L && subtitleText != null) {
                showSubtitle = true;

        }
        // show subtitle only if filled
        if (j1 != 0L) {
            TextViewBindingAdapter.setText(mTitleView, titleText);
        }
        if (j2 != 0L) {
            // Text and visibility are set in one group, so setting null both updates the text and
            // hides the view.
            TextViewBindingAdapter.setText(mSubtitleView, subtitleText);
            mSubtitleView.setVisibility(VisibilityUtil.visible(showSubtitle));
        }

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Bit 4 sits in masks 5 and 6, so both views are written on the first pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private SubtitleCardBinding(DataBindingComponent component, View view, Object obj[])
    {
        // No child views are passed to the superclass; all three mapped views are held locally.
        super(component, view, 0);
        mRootLayout = (LinearLayout) obj[0];
        mRootLayout.setTag(null);
        mTitleView = (TextView) obj[1];
        mTitleView.setTag(null);
        mSubtitleView = (TextView) obj[2];
        mSubtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
