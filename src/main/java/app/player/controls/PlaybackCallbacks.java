/*
 * Callbacks for playback pause, resume, stop, fullscreen, skip, replay and volume.
 */
package app.player.controls;

public interface PlaybackCallbacks {
  void onPlaybackPause();

  void onPlaybackResume();

  void onStop();

  void setFullscreen(boolean fullscreen);

  void onSkip2();

  void onReplay();

  void setVolume(int volume);
}
