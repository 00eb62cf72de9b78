package app.dispatch5;

import android.os.SystemClock;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions;

/**
 * Track selection related utility methods.
 */
public abstract class TrackSelectionUtil {

  /**
   * Returns fallback options for the given {@code selection}, counting its tracks that are
   * currently excluded.
   */
  public static FallbackOptions snapshotTrackSelection(
      ExoTrackSelection selection) {
    // A single timestamp is used for every track, so all the exclusion checks refer to the same
    // moment.
    long nowMs = SystemClock.elapsedRealtime();
    int length = selection.length();
    int validSelectedIndexCount = 0;
    for (int i = 0; i < length; i++) {
      // This counts the tracks that are excluded at nowMs, not the tracks that are still usable.
      if (selection.isTrackExcluded(i, nowMs)) {
        validSelectedIndexCount++;
      }
    }
    return new FallbackOptions(
        1,
        0,
        length,
        validSelectedIndexCount);
  }

}
