/*
 * Holds the root coordinator and list of a screen whose bound values are a CompositeListener and
 * three strings. Subclasses implement the setters; only errorText and subtitleText have public
 * getters, while presenter and titleText are readable only by subclasses.
 */
package databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.CompositeListener;

/**
 * A list screen with an app bar and error state. The presenter is both the navigation and retry
 * target in the implementation.
 */
public abstract class FragmentMembershipDetailsBinding extends ViewDataBinding {

    public final CoordinatorLayout rootLayout;

    public final RecyclerView recyclerView;

    /**
     * Null until setPresenter runs in a subclass, since nothing here assigns it.
     */
    protected CompositeListener presenter;

    protected String titleText;

    protected String errorText;

    protected String subtitleText;

    /**
     * Subclasses fill in the layout variables through the abstract setters below.
     */
    protected FragmentMembershipDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CoordinatorLayout rootLayout, RecyclerView recyclerView) {
        // Passes the binding component, root and observable field count to ViewDataBinding before
        // storing the two views.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setErrorText(String errorText);

  public String getErrorText() {
    return errorText;
  }

    public abstract void setPresenter(CompositeListener presenter);

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);

  public String getSubtitleText() {
    return subtitleText;
  }
}
