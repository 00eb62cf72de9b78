package app.dispatch;

/**
 * Callback contract for receiving a playing flag and reporting interactivity.
 */
public interface PlaybackStateListener {
    void setPlaying(boolean isPlaying);
    boolean isInteractive();
}
