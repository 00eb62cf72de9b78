package app.dispatch5;

import androidx.media3.exoplayer.RendererConfiguration;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import java.util.Objects;

import androidx.media3.common.Tracks;

import androidx.media3.common.util.Assertions;

/**
 * The result of a {@link TrackSelector} operation.
 */
public final class TrackSelectorResult {

  /** The number of selections in this result. */
  public final int length;

  /**
   * A {@link RendererConfiguration} for each renderer. A null entry indicates the corresponding
   * renderer is disabled.
   */
  public final RendererConfiguration[] rendererConfigurations;

  /**
   * A track selection per renderer. A null entry indicates no selection has been made.
   */
  public final ExoTrackSelection[] selections;

  /** An opaque object describing the selection. */
  public final Object info;

  /** Description of the tracks of all renderers. */
  public final Tracks tracks;

  /**
   * @param rendererConfigurations See {@link #rendererConfigurations}. Must have the same length as
   *     {@code selections}.
   * @param selections See {@link #selections}.
   * @param tracks See {@link #tracks}.
   * @param info See {@link #info}.
   */
  public TrackSelectorResult(
      RendererConfiguration[] rendererConfigurations,
      ExoTrackSelection[] selections,
      Tracks tracks,
      Object info) {
    // An IllegalArgumentException-style check: configurations and selections must correspond one
    // to one by renderer index.
    Assertions.checkArgument(rendererConfigurations.length == selections.length);
    this.rendererConfigurations = rendererConfigurations;
    // Selections are cloned, so later writes to the caller's array do not change this result.
    this.selections = selections.clone();
    this.tracks = tracks;
    this.info = info;
    // The check above guarantees this equals selections.length.
    this.length = rendererConfigurations.length;
  }

  /** Creates a result with {@link Tracks#EMPTY} tracks. */
  @Deprecated
  public TrackSelectorResult(
      RendererConfiguration[] rendererConfigurations, ExoTrackSelection[] selections, Object info) {
    this(rendererConfigurations, selections, Tracks.EMPTY, info);
  }

  /** Returns whether the renderer is enabled. */
  public boolean isRendererEnabled(int index) {
    // A null configuration is the only marker of a disabled renderer.
    return rendererConfigurations[index] != null;
  }

  /**
   * Returns whether this result is equivalent to {@code other} for the renderer at the given index.
   */
  public boolean isEquivalentTo(TrackSelectorResult other, int index) {
    // Null results are not equivalent for any renderer.
    if (other == null) {
      // A null other result is never equivalent, even when this renderer is disabled.
      return false;
    }
    // Configurations and selections for a renderer are equivalent if they are both null.
    RendererConfiguration rendererConfiguration = this.rendererConfigurations[index];
    RendererConfiguration otherRendererConfiguration = other.rendererConfigurations[index];
    // Both values being null counts as equal. Selections are compared with equals, not by
    // identity.
    return Objects.equals(rendererConfiguration, otherRendererConfiguration)
        && Objects.equals(this.selections[index], other.selections[index]);
  }
}
