package app.player4;

/**
 * Adds no members beyond those inherited from PlaybackHost.
 */
public interface StreamPlayer extends PlaybackHost {

}
