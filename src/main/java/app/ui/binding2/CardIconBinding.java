/*
 * Binds two label strings onto a card's header and footer text views. Setters set a bit and
 * request a rebind. executeBindings writes only the views whose own bit, or the full-refresh bit 4
 * from invalidateAll, is set.
 */
package app.ui.binding2;

import databinding.ItemMapMessageBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardIconBinding extends ItemMapMessageBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView mCardView;
    /**
     * Bit 1 marks mFirstLabel (footer), bit 2 mSecondLabel (header) and bit 4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public CardIconBinding(DataBindingComponent component, View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public void setFirstLabel(String s1)
    {
        // Stored into mSecondLabel, so it reaches headerText through mask 6.
        this.mSecondLabel = s1;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();

    }

    @Override
    public void setSecondLabel(String s1)
    {
        // Stored into mFirstLabel, so it reaches footerText through mask 5.
        this.mFirstLabel = s1;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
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
        String s = this.mFirstLabel;
        String s1 = this.mSecondLabel;
        // Mask 5 is bit 1 plus 4 and mask 6 is bit 2 plus 4, so with j = 2 only the header is
        // rewritten, and with j = 4 both are.
        long j1 = j & 5L;
        if ((j & 6L) != 0L)
        {
            TextViewBindingAdapter.setText(this.headerText, s1);
        }
        if (j1 != 0L)
        {
            TextViewBindingAdapter.setText(this.footerText, s);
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
            // Bit 4 sits in both masks, so the constructor's call writes header and footer on the
            // first pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    static
    {
        sViewsWithIds = new SparseIntArray();
        // The icon image view takes slot 3 of the four-slot array; it has no expression and is
        // only handed to the superclass.
        sViewsWithIds.put(R.id.icon_image_view, 3);
    }

    private CardIconBinding(DataBindingComponent component, View view, Object obj[])
    {
        super(component, view, 0, (TextView) obj[2], (ImageView) obj[3], (TextView) obj[1]);
        headerText.setTag(null);
        // Slot 0 is the root card view, held locally so its tag can be cleared.
        mCardView = (MaterialCardView) obj[0];
        mCardView.setTag(null);
        footerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
