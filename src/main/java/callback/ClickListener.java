/*
 * Forwards every view click to the Listener's handleClick, together with the source id fixed at
 * construction. This lets one binding method serve several views, told apart by that id.
 */
package callback;

import android.view.View;

/**
 * A click listener for data-binding classes: a click on the view is passed back to the binding
 * with the source id it was created with.
 */
public final class ClickListener implements View.OnClickListener {

    /** Receives the clicks with the source id of the view. */
    public interface Listener {
        void handleClick(int sourceId, View view);
    }

    private final Listener listener;
    private final int sourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(sourceId, view);
    }
}
