/*
 * Declares the typed base for a statistics layout holding nine final TextView references named one
 * to nine, plus an expanded flag and a PlaylistCallbacks value. The setters are abstract, and the
 * two getters read the protected fields, so they reflect only what a subclass's setter has stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.factory.video.PlaylistCallbacks;

public abstract class StatsBinding extends ViewDataBinding {

    protected boolean mExpanded;

    public final TextView valueEightText;

    public final TextView valueFiveText;

    public final TextView valueFourText;

    public final TextView valueNineText;

    public final TextView valueOneText;

    protected PlaylistCallbacks mCallbacks;

    public final TextView valueSevenText;

    public final TextView valueSixText;

    public final TextView valueThreeText;

    public final TextView valueTwoText;

    protected StatsBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    TextView valueEightText,
    TextView valueFiveText,
    TextView valueFourText,
    TextView valueNineText,
    TextView valueOneText,
    TextView valueSevenText,
    TextView valueSixText,
    TextView valueThreeText,
    TextView valueTwoText) {

        // The arguments arrive in alphabetical rather than numeric order, so each is matched by
        // name to its field; keep names and positions aligned when editing.
        super(_bindingComponent, _root, _localFieldCount);
        this.valueEightText = valueEightText;
        this.valueFiveText = valueFiveText;
        this.valueFourText = valueFourText;
        this.valueNineText = valueNineText;
        this.valueOneText = valueOneText;
        this.valueSevenText = valueSevenText;
        this.valueSixText = valueSixText;
        this.valueThreeText = valueThreeText;
        this.valueTwoText = valueTwoText;
    }

    public abstract void setCallbacks(PlaylistCallbacks callbacks);

    public PlaylistCallbacks getCallbacks() {
        return mCallbacks;
    }

    public abstract void setExpanded(boolean expanded);

  /**
   * This returns false until a setter stores true, because boolean fields default to false.
   */
  public boolean isExpanded() {
    return mExpanded;
  }
}
