/*
 * Abstract data-binding base for a list screen that exposes a header bar binding, a toolbar
 * binding and a RecyclerView. It holds five values that subclasses set through abstract setters,
 * and four of them can be read back through plain getters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.factory.video.ContentNavigation;

public abstract class ListPanelBinding extends ViewDataBinding {

    public final CountVisibleStateBinding headerBar;

    public final ToolbarBinding2 toolbarInclude;

    public final RecyclerView listView;

    protected String name;

    protected ContentNavigation item;

    protected int count;

    protected boolean enabled;

    protected String subtitle;

    protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CountVisibleStateBinding headerBar, ToolbarBinding2 toolbarInclude,
                               RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBar = headerBar;
        this.toolbarInclude = toolbarInclude;
        this.listView = listView;
    }

    public abstract void setName(String name);

  /**
   * Each getter returns the stored field directly, so before any setter runs it yields the Java
   * default: null here and 0 for getCount.
   */
  public String getName() {
    return name;
  }

    public abstract void setCount(int count);

  public int getCount() {
    return count;
  }

    public abstract void setEnabled(boolean enabled);

    public abstract void setItem(ContentNavigation item);

  public ContentNavigation getItem() {
    return item;
  }

    public abstract void setSubtitle(String subtitle);

  public String getSubtitle() {
    return subtitle;
  }
}
