/*
 * Abstract base for a binding over a LinearLayout that holds a title and a subtitle TextView. It
 * stores the three views passed in by a subclass constructor and declares the two string fields
 * that subclasses fill, while localFieldCount goes straight to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding
{
    public final LinearLayout rootLayout;
    public final TextView titleView;
    protected String mTitle;
    public final TextView subtitleView;
    protected String mSubtitle;

    protected TextPairBinding(Object bindingComponent, View root,
                         int localFieldCount, LinearLayout layout, TextView titleTextView, TextView subtitleTextView )
    {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = layout;
        this.titleView = titleTextView;
        this.subtitleView = subtitleTextView;
    }
}
