/*
 * Binds one list item: its only variable, message, is formatted into the class_selected_spot
 * string resource and shown in secondaryText. setMessage sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings reacts to either bit through mask 0x3, so the text is rebuilt on any change or
 * full refresh. The label text view and the room button are only mapped and take no bound values.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemBookingSpotBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.myperformanceiq.yogasix.R;

public class RoomSpotBinding extends ItemBookingSpotBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    private long mDirtyFlags = -1;

    private final ConstraintLayout mboundView0;

    static {
        INCLUDES = null;
        // label_text_view goes to slot 2 and view_room_button to slot 3, both found by id; slot 1
        // is secondaryText.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.label_text_view, 2);
            VIEWS_WITH_IDS.put(R.id.view_room_button, 3);
    }
    
    public RoomSpotBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private RoomSpotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order: slot 2 text view, slot 1 secondaryText,
        // slot 3 button.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Button) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setMessage(String text) {
        // Only records the change; the text is formatted later, in executeBindings.
        this.message = text;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        java.lang.String message = this.message;
        // secondaryText.getResources().getString(R.string.class_selected_spot, message)
        java.lang.String messageJavaLangObjectNullSecondaryTextGetResourcesGetStringR1_string_class_selected_spotMessageEmpty = null;

        // 0x3 covers both the message bit and the refresh bit, so the first bind formats the
        // string even if setMessage was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            // secondaryText.getResources().getString(R.string.class_selected_spot, message)
            messageJavaLangObjectNullSecondaryTextGetResourcesGetStringR1_string_class_selected_spotMessageEmpty = secondaryText.getResources().getString(R.string.class_selected_spot, message);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, messageJavaLangObjectNullSecondaryTextGetResourcesGetStringR1_string_class_selected_spotMessageEmpty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, since 0x3 already includes 0x2 and the block runs either
            // way.
            mDirtyFlags = 0x2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
