package app.dispatch5;

import androidx.media3.exoplayer.ExoPlaybackException;

import androidx.media3.exoplayer.RendererCapabilities;
import app.dispatch2.RendererCapabilitiesListener;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;

import source.PictureInPictureItem;
import androidx.media3.exoplayer.source.TrackGroupArray;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * The component of a player which selects the tracks to consume.
 */
public abstract class TrackSelector {

  /**
   * Returns the parameters of this track selector. Returns {@link
   * TrackSelectionParameters#DEFAULT} by default.
   */
  public TrackSelectionParameters getParameters() {
    // Subclasses that keep their own parameters override this method. Otherwise callers always get
    // the shared default.
    return TrackSelectionParameters.DEFAULT;
  }

  /**
   * Returns a listener for renderer capabilities, or null. Returns null by default.
   */
  public RendererCapabilitiesListener getTrackCapabilities() {
    // Callers must handle null, because the base class never provides a capabilities listener.
    return null;
  }

  /**
   * The player associated with this track selector; cleared by {@link #release()}.
   */
  public androidx.media3.exoplayer.c_2 player;

  /**
   * The {@link BandwidthMeter} used by this track selector; cleared by {@link #release()}.
   */
  public BandwidthMeter bandwidthMeter;

  /**
   * Receives the {@link AudioAttributes} to be used for track selection. Does nothing by default.
   *
   * @param audioAttributes The audio attributes to use for track selection.
   */
  public void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

  /**
   * Receives new parameters for this track selector. Does nothing by default.
   *
   * @param parameters The parameters being set.
   */
  public void onParametersChanged(TrackSelectionParameters parameters) {}


  /**
   * Given some track selector information, returns a {@link TrackSelectorResult}.
   *
   * @param rendererCapabilities The capabilities of the available renderers.
   * @param trackGroups The {@link TrackGroupArray} exposed by the source.
   * @param periodId The period to select tracks for.
   * @param timeline The {@link Timeline} for which tracks are selected.
   * @return The result of selecting tracks.
   * @throws ExoPlaybackException If an error occurred selecting tracks.
   */
  public abstract TrackSelectorResult selectTracks(
      RendererCapabilities[] rendererCapabilities,
      TrackGroupArray trackGroups,
      PictureInPictureItem periodId,
      Timeline timeline)
      throws ExoPlaybackException;

  /**
   * Receives the info of a {@link TrackSelectorResult} previously returned by {@link
   * #selectTracks(RendererCapabilities[], TrackGroupArray, PictureInPictureItem, Timeline)} when
   * that result is activated.
   *
   * @param info An opaque object previously returned by the track selector.
   */
  public abstract void onSelectionActivated(Object info);

  /**
   * Releases the track selector.
   */
  public void release() {
    // Subclasses that override release and keep their own references should also call this, so
    // both fields end up null.
    player = null;
    // After release, bandwidthMeter is null, so code that runs later must not assume a meter is
    // present.
    bandwidthMeter = null;
  }
}
