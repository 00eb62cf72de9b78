/*
 * A no-argument action that moves a TV live player either back to the programme start or to the
 * live edge. The id given to the constructor picks the branch. Both branches first report a
 * tracking event to the control's tagging plan, using the request's entity fields and two values
 * computed from the player, and only then seek. If the control has no player, nothing is reported
 * or moved, and invoke still returns Unit.
 */
package app.player.live;

import kotlin.Unit;
import androidx.leanback.transition.c_2;
import app.player4.MediaPlayer;
import callbacks.TrackingListener;
import com.obnomex.feature.player.presentation.tv.control.live.TvLiveControl;
import kotlin.jvm.functions.Function0;
import livecontrol.LiveControlContent;

public final class TvLiveControlAction implements Function0 {
  /**
   * Branch selector for invoke: 0 seeks to the programme start, and any other value seeks to the
   * live edge.
   */
  public final int $r8$classId;
  public final TvLiveControl control;
  public final LiveControlContent request;

  public TvLiveControlAction(TvLiveControl control, LiveControlContent request, int $r8$classId) {
    this.$r8$classId = $r8$classId;
    this.control = control;
    this.request = request;
  }

  @Override
  public final Object invoke() {
    switch ($r8$classId) {
      case 0:
        {
          // Seek back to the programme start.
          TvLiveControl control = this.control;
          // The player is read once. A null player turns the whole branch into a no-op.
          MediaPlayer mediaPlayer = control.mediaPlayer;
          if (mediaPlayer != null) {
            TrackingListener trackingListener = control.controlTaggingPlan;
            LiveControlContent request = this.request;
            String entityType = request.entityType;
            Long startTimestampInSeconds = request.startTimestampInSeconds;
            // The tracking arguments are evaluated before seekTo, so they reflect the player as it
            // was before the move.
            trackingListener.onTileReleased(entityType, request.entityId, request.analytics,
                c_2.T(mediaPlayer),
                c_2.R(control.mediaPlayer, startTimestampInSeconds, request.hasEpg));
            // A null start timestamp still reports the event but skips the seek. For example, a
            // start of 1200 leads to seekTo(1200).
            if (startTimestampInSeconds != null) {
              mediaPlayer.seekTo(startTimestampInSeconds.longValue());
            }
          }
          return Unit.INSTANCE;
        }
      default:
        {
          // Jump to the live edge.
          TvLiveControl control = this.control;
          MediaPlayer mediaPlayer = control.mediaPlayer;
          if (mediaPlayer != null) {
            TrackingListener trackingListener = control.controlTaggingPlan;
            LiveControlContent request = this.request;
            trackingListener.onTileRendered(request.entityType, request.entityId, request.analytics,
                c_2.T(mediaPlayer),
                c_2.R(control.mediaPlayer, request.startTimestampInSeconds, request.hasEpg));
            // Seeks to the current duration, the end of what the player knows about.
            mediaPlayer.seekTo(mediaPlayer.getDuration());
          }
          return Unit.INSTANCE;
        }
    }
  }
}
