/*
 * Adapts any of three callback interfaces that share one shape into a View.OnClickListener. Every
 * constructor funnels into the ClickListener field. Each view click then calls it with the view
 * and the source id fixed at construction, so one binding method can serve several views.
 */
package callback;

import android.view.View;

/**
 * A click listener for data-binding classes: a click on the view is passed back to the binding
 * with the source id it was created with, so one binding method can serve several views.
 */
public final class ClickHandler implements View.OnClickListener {

    /** Receives the clicks with the source id of the view. */
    public interface ClickListener {
        void onClick(int sourceId, View view);
    }

    /** The same callback under the name some bindings implement. */
    public interface Listener {
        void onClick(int sourceId, View view);
    }

    /** The same callback under the name some bindings implement. */
    public interface OnClickListener {
        void onClick(int sourceId, View view);
    }

    private final ClickListener listener;
    private final int sourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    public ClickHandler(Listener listener, int sourceId) {
        // Without the cast the method reference would be ambiguous among the three overloaded
        // constructors, which all take a single-method interface with the same signature.
        this((ClickListener) listener::onClick, sourceId);
    }

    public ClickHandler(OnClickListener listener, int sourceId) {
        this((ClickListener) listener::onClick, sourceId);
    }

    @Override
    public void onClick(View view) {
        // sourceId never changes after construction; only the clicked view varies between calls.
        listener.onClick(sourceId, view);
    }
}
