/*
 * Wraps a binding callback as a View.OnClickListener that tags every click with the source id
 * fixed at construction, so one callback can tell several views apart. Both constructors end up
 * storing a ClickHandler.
 */
package callback;

import android.view.View;

/**
 * A click listener for data-binding classes: a click on the view is passed back to the binding
 * with the source id it was created with.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /** Receives the clicks with the source id of the view. */
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    /** The same callback under the name some bindings implement. */
    public interface ClickListener {
        void onClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickDispatcher(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    public ClickDispatcher(ClickListener listener, int sourceId) {
        // The cast picks which interface the method reference targets, because the constructor is
        // overloaded on two interfaces of the same shape.
        this((ClickHandler) listener::onClick, sourceId);
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
