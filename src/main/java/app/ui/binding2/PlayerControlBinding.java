/*
 * Declares the typed base for a media player control layout. It holds final references to the play
 * button, container, position and duration texts, fullscreen and mute icons, and an ExoPlayer
 * DefaultTimeBar, and it carries no bound variables.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class PlayerControlBinding extends ViewDataBinding {

    public final Button playButton;

    public final FrameLayout container;

    public final TextView position;

    public final ImageView fullscreenIcon;

    public final ImageView muteIcon;

    public final TextView duration;

    public final DefaultTimeBar timeBar;

    protected PlayerControlBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    Button playButton,
    FrameLayout container,
    TextView position,
    ImageView fullscreenIcon,
    ImageView muteIcon,
    TextView duration,
    DefaultTimeBar timeBar) {

        // Views are assigned after the superclass call and stay fixed, so the public fields can be
        // read directly once construction returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.container = container;
        this.position = position;
        this.fullscreenIcon = fullscreenIcon;
        this.muteIcon = muteIcon;
        this.duration = duration;
        this.timeBar = timeBar;
    }
}
