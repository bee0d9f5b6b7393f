/*
 * Binds three strings onto a card layout's title, body and action button, and rebuilds only the
 * views whose inputs changed. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later snapshots and clears the flags, then
 * pushes only the masked-in values to the views. invalidateAll sets the one bit that every mask in
 * executeBindings includes, so the constructor's call refreshes all three views on the first pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardButtonBinding extends ActionCardBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView mCardView;
    /**
     * Bit 1 marks mSecondText (title), bit 2 mFirstText (body), bit 4 mThirdText (button) and bit
     * 8 a full refresh; the -1 start is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CardButtonBinding(DataBindingComponent component, View view)
    {
        // mapBindings walks the inflated tree into a five-slot array, filling slots 0 to 3 from
        // the layout's binding tags and slot 4 from sViewsWithIds; the private constructor then
        // unpacks it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public void setFirstText(String s1)
    {
        // The value lands in mThirdText, which executeBindings writes to actionButton under bit 4.
        this.mThirdText = s1;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();

    }

    @Override
    public void setSecondText(String s1)
    {
        // mSecondText is written to titleText under bit 1.
        this.mSecondText = s1;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();

    }

    @Override
    public void setThirdText(String s1)
    {
        // The value lands in mFirstText, which executeBindings writes to bodyText under bit 2.
        this.mFirstText = s1;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        notifyPropertyChanged(346);
        super.requestRebind();

    }

    @Override
    protected void executeBindings()
    {
        long j = 0L;
        // Reading and clearing under the same lock the setters use means a value set during this
        // pass keeps its bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String s = this.mSecondText;
        String s1 = this.mFirstText;
        String s2 = this.mThirdText;
        long j1 = j & 0xaL;
        long j2 = j & 0xcL;
        // Mask 9 is bit 1 plus the full-refresh bit 8, and 0xa and 0xc pair bits 2 and 4 with 8
        // the same way, so j = 8 passes all three tests.
        if ((j & 9L) != 0L)
        {
            TextViewBindingAdapter.setText(this.titleText, s);
        }
        if (j1 != 0L)
        {
            TextViewBindingAdapter.setText(this.bodyText, s1);
        }
        if (j2 != 0L)
        {
            TextViewBindingAdapter.setText(this.actionButton, s2);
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
            // 8 lies outside every setter bit yet inside every mask, so this forces a full rewrite
            // without marking any single value as changed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Only the background view has an id without a binding expression; index 4 is its slot in
        // the mapBindings array.
        sViewsWithIds.put(R.id.background, 4);
    }

    private CardButtonBinding(DataBindingComponent component, View view, Object obj[])
    {
        super(component, view, 0, (ImageView) obj[4], (TextView) obj[2], (TextView) obj[1], (Button) obj[3]);
        // Clearing the tags removes the data binding markers the layout left on these views.
        titleText.setTag(null);
        bodyText.setTag(null);
        mCardView = (MaterialCardView) obj[0];
        mCardView.setTag(null);
        actionButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
