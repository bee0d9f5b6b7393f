/*
 * Shows a prompt with a title and positive and negative buttons, and forwards button taps to an
 * ActionListener. The title is formatted once from location_prompt_title with the brand_name
 * string as its argument, and both buttons get ClickDispatcher listeners created in the
 * constructor with ids 1 and 2. A tap makes the dispatcher call onClick with that id, which reads
 * the current item and calls onAction2 or onNegativeClick on it. setItem only sets bit 0x1, which
 * executeBindings does not test, so the views are written only on invalidateAll's pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickDispatcher;
import app.navigation.args.ActionListener;

import com.myperformanceiq.yogasix.R;

public class LocationBinding extends ItemBinding2 implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView title;
    @NonNull
    private final Button positiveButton;
    @NonNull
    private final Button negativeButton;
    @NonNull
    private final LinearLayout container;
    /**
     * Created once in the constructor and reused; each listener carries the id that onClick
     * switches on.
     */
    @Nullable
    private final View.OnClickListener positiveListener;
    @Nullable
    private final View.OnClickListener negativeListener;

    public LocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the title, 2 the positive button and 3 the negative
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.positiveButton = (Button) bindings[2];
        this.positiveButton.setTag(null);
        this.negativeButton = (Button) bindings[3];
        this.negativeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.positiveListener = new ClickDispatcher(this, 1);
        this.negativeListener = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setItem(@Nullable ActionListener Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View callbackArg_0) {
        switch(i) {
            case 1: {
                // Copied into a local so the null check and the call use the same object.
                ActionListener item = this.item;
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onAction2();
                }
                break;
            }
            case 2: {
                ActionListener item = this.item;
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onNegativeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only for the full-refresh bit 0x2; the brand name string is passed as the
            // format argument of the title string.
            TextViewBindingAdapter.setText(this.title, this.title.getResources().getString(R.string.location_prompt_title, this.title.getResources().getString(R.string.brand_name)));
            this.positiveButton.setOnClickListener(positiveListener);
            this.negativeButton.setOnClickListener(negativeListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
