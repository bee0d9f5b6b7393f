/*
 * Abstract data-binding base for a video player screen: it holds the player view, progress bar,
 * thumbnail, retry button and three text views, plus title, subtitle, error and playback-state
 * inputs. The input setters are abstract, while getters for the strings and the playback state
 * read the protected fields back directly. The boolean playback inputs are written only through
 * their setters and have no getter here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cyvator.core.CompositeListener;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public final Button retryButton;
    public final PlayerView playerView;
    public final ProgressBar progress;
    public final TextView subtitleText;
    public final TextView timeText;
    public final ImageView thumbnail;
    public final TextView titleText;
    protected String errorMessage;
    protected boolean isBuffering;
    protected boolean isControllerVisible;
    protected boolean isFullscreen;
    protected boolean isPlaying;
    protected CompositeListener playbackState;
    protected String videoSubtitle;
    protected String videoTitle;
    /** Set for audio-only videos; the fragment keeps the controller and thumbnail on screen for them. */
    protected boolean audioMode;

    /**
     * Concrete, unlike the other setters: it only stores the flag and asks for no rebind, so a
     * change shows up only where code reads getAudioMode().
     */
    public void setAudioMode(boolean audioMode) {
        this.audioMode = audioMode;
    }

  public boolean getAudioMode() {
    return audioMode;
  }

    public abstract void setBuffering(boolean isBuffering);

    public abstract void setControllerVisible(boolean isControllerVisible);

    public abstract void setErrorMessage(String errorMessage);

  public String getErrorMessage() {
    return errorMessage;
  }

    public abstract void setFullscreen(boolean isFullscreen);

    public abstract void setPlaybackState(CompositeListener playbackState);

  public CompositeListener getPlaybackState() {
    return playbackState;
  }

    public abstract void setPlaying(boolean isPlaying);

    public abstract void setVideoSubtitle(String videoSubtitle);

  public String getVideoSubtitle() {
    return videoSubtitle;
  }

    public abstract void setVideoTitle(String videoTitle);

  public String getVideoTitle() {
    return videoTitle;
  }

    /**
     * Views arrive as title, subtitle, progress, thumbnail, player, retry button, time text, an
     * order unlike the field declarations.
     */
    protected VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ProgressBar progress, ImageView thumbnail, PlayerView playerView, Button retryButton, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progress = progress;
        this.thumbnail = thumbnail;
        this.playerView = playerView;
        this.retryButton = retryButton;
        this.timeText = timeText;
    }
}
