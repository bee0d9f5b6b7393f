/*
 * Declares an icon view and a label view, bound to a Spannable text and an int count; subclasses
 * implement both setters and apply the values.
 */
package app.ui.binding2;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpannableTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelView;

    protected Spannable text;
    /**
     * Count is a primitive, so it reads 0 until setCount is called.
     */
    protected int count;

    protected SpannableTextBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   ImageView iconView,
                                   TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }


    public abstract void setText(Spannable text);
    public abstract void setCount(int count);
}
