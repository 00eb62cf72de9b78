/*
 * Declares the contract a media player exposes: its view and name, timing, buffering, bitrate,
 * rate and frame-drop queries, track and quality metrics, an analytics listener, DRM
 * configuration, and controls for preparing, starting, seeking, stopping, resetting, releasing,
 * volume and finishing playback.
 */
package app.player4;

import android.view.View;

import analytics.AnalyticsTrackerProvider;

import diagnostics.AudioMetrics;
import diagnostics.PlayerMetrics;
import diagnostics.VideoMetrics;

import playback.resource.UriResource;

public interface MediaPlayer {

	View getView();

	String getName();

	long getDuration();

	long getPosition();

	long getBufferedPosition();

	long getBitrate();

	float getPlaybackRate();

	int getDroppedFrames();

	long getLatency();

	long getPlaybackState();

	VideoMetrics getCurrentTrack();

	AudioMetrics getAudioTrack();

	PlayerMetrics getVideoQuality();

	boolean isPlaying();

	void setEventListener(AnalyticsTrackerProvider listener);

	void prepare();

	void setDrmConfig(UriResource uri, boolean primary);

	void start();

	void seekTo(long position);

	void stop();

	void reset();

	void release();

	void setVolume(float volume);

	void finishPlayback();
}
