/*
 * Binds a session header: a title, a status line formatted from a string resource, and a loading
 * flag that drives a progress bar and an icon. Setters set dirty bits 1, 2 and 4 and request a
 * rebind. executeBindings formats and writes only the dirty groups, and invalidateAll's bit 8 is
 * in every mask. The loading group calls the app's adapters through the DataBindingComponent, so
 * the constructor requires that one is present.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemSessionHeaderBinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SessionProgressBinding extends ItemSessionHeaderBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    /**
     * Bit 1 marks the status text, bit 2 loading, bit 4 the title and bit 8 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public SessionProgressBinding(DataBindingComponent component, View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public void setPrimaryText(String s)
    {
        // Stored into mSecondaryText, which reaches titleText under mask 0xc.
        this.mSecondaryText = s;
        synchronized (this) {
            mDirtyFlags = (this.mDirtyFlags | 4L);
        }
        notifyPropertyChanged(71);
        super.requestRebind();

    }

    @Override
    public void setLoading(boolean flag)
    {
        this.mLoading = flag;
        synchronized (this) {
            mDirtyFlags = (this.mDirtyFlags | 2L);
        }
        notifyPropertyChanged(195);
        super.requestRebind();

    }

    @Override
    public void setSecondaryText(String s)
    {
        // Stored into mPrimaryText, the format argument of the status line under mask 9.
        this.mPrimaryText = s;
        synchronized (this) {
            mDirtyFlags = (this.mDirtyFlags | 1L);
        }
        notifyPropertyChanged(344);
        super.requestRebind();

    }

    @Override
    protected void executeBindings()
    {
        long j = 0L;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String primaryText = this.mPrimaryText;
        boolean loading1 = this.mLoading;
        String secondaryText = this.mSecondaryText;
        long j1 = j & 9L;
        String s2 = null;
        if (j1 != 0L)
        {
            Resources resource = this.statusText.getResources();
            // A session name set through setSecondaryText is filled into
            // R.string.activity_last_session_name and shown in statusText.
            s2 = resource.getString(R.string.activity_last_session_name, primaryText);
        }
        long j2 = j & 0xaL;
        long j3 = j &  0xcL;
        if (j3 != 0L)
        {
            TextViewBindingAdapter.setText(this.titleText, secondaryText);
        }
        if (j2 != 0L)
        {
            ProgressBar progressbar = this.progressBar;
            // Both views change from the same flag: the progress bar's visibility follows
            // loading1, and loading1 is passed to the adapter's setInvisible for the icon.
            progressbar.setVisibility(VisibilityUtil.visible(loading1));
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.iconImage, loading1);
        }

        if (j1 != 0L)
        {
            TextViewBindingAdapter.setText(this.statusText, s2);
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
            // 8 lies in masks 9, 0xa and 0xc, so all three groups are written on the first pass.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    static
    {
        // All views beyond the root come from binding tags, so no id-only slots are needed.
        sViewsWithIds = null;
    }

    private SessionProgressBinding(DataBindingComponent component, View view, Object obj[])
    {
        super(component, view, 0, (TextView) obj[2], (ProgressBar) obj[4], (ImageView) obj[3], (TextView) obj[1]);
        // executeBindings calls mBindingComponent.getAppBindingAdapters(), so construction fails
        // early if no binding component was supplied, naming ViewBindings as the required type.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        titleText.setTag(null);
        mRootLayout = (ConstraintLayout) obj[0];
        mRootLayout.setTag(null);
        progressBar.setTag(null);
        iconImage.setTag(null);
        statusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
