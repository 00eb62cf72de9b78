/*
 * Action run for a TvReplayControl and chosen by an integer code. Code 0 seeks back 15 seconds, 1
 * seeks forward 15 seconds, 2 hides the controls and jumps to the ending bookmark, and any other
 * value hides them and jumps to the intro bookmark. Each branch reports to the control tagging
 * plan, but only when the content has both an entity type and an entity id. The two seek branches
 * skip both reporting and seeking when no player is available.
 */
package app.replay.control;

import callbacks.PlayerTagInfoKt;

import app.fade.BookmarkData;
import app.player4.MediaPlayer;
import app.replay.ReplayControlContent;

import com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ReplayAction implements Function0<Unit> {

    /**
     * Selects the branch in invoke; any value other than 0, 1 and 2 takes the intro branch.
     */
    public final int action;
    public final TvReplayControl control;
    public final ReplayControlContent content;

    public ReplayAction(TvReplayControl tvReplayControl, ReplayControlContent replayControlContent, int action) {
        this.action = action;
        this.control = tvReplayControl;
        this.content = replayControlContent;
    }

    @Override
    public final Unit invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        TvReplayControl tvReplayControl = this.control;
        ReplayControlContent replayControlContent = this.content;
        switch (action) {
            case 0: {
                // Step back 15 seconds.
                int state = TvReplayControl.DEFAULT_STATE;
                MediaPlayer mediaPlayer = tvReplayControl.getPlayerState();
                if (mediaPlayer != null) {
                    String entityType = replayControlContent.getEntityType();
                    String entityId = replayControlContent.getEntityId();
                    if (entityType != null && entityId != null) {
                        // Tagging runs before seekTo, so the track info and timecode are read from
                        // the player before it moves.
                        tvReplayControl.getControlTaggingPlan().onTileClosed(entityType, entityId, replayControlContent.getAnalytics(), PlayerTagInfoKt.playerTrackInfo(mediaPlayer), PlayerTagInfoKt.replayTimecode(mediaPlayer));
                    }
                    // Clamped at zero: from position 10000 ms the target would be -5000, so the
                    // player seeks to 0.
                    mediaPlayer.seekTo(Math.max(mediaPlayer.getPosition() - 15000L, 0L));
                }
                return unit;
            }
            case 1: {
                // Step forward 15 seconds.
                int state = TvReplayControl.DEFAULT_STATE;
                MediaPlayer mediaPlayer = tvReplayControl.getPlayerState();
                if (mediaPlayer != null) {
                    String entityType = replayControlContent.getEntityType();
                    String entityId = replayControlContent.getEntityId();
                    if (entityType != null && entityId != null) {
                        tvReplayControl.getControlTaggingPlan().onTileLongPressed(entityType, entityId, replayControlContent.getAnalytics(), PlayerTagInfoKt.playerTrackInfo(mediaPlayer), PlayerTagInfoKt.replayTimecode(mediaPlayer));
                    }
                    // Clamped to the duration: at position 90000 with duration 100000, the target
                    // 105000 becomes 100000.
                    mediaPlayer.seekTo(Math.min(mediaPlayer.getPosition() + 15000L, mediaPlayer.getDuration()));
                }
                return unit;
            }
            case 2: {
                int state = TvReplayControl.DEFAULT_STATE;
                String entityType = replayControlContent.getEntityType();
                String entityId = replayControlContent.getEntityId();
                if (entityType != null && entityId != null) {
                    // Unlike the seek branches, this reports even when there is no player, passing
                    // null track info; replayTimecode still receives the player, which may be
                    // null.
                    tvReplayControl.getControlTaggingPlan().onTileDismissed(entityType, entityId, replayControlContent.getAnalytics(), tvReplayControl.getPlayerState() != null ? PlayerTagInfoKt.playerTrackInfo(tvReplayControl.getPlayerState()) : null, PlayerTagInfoKt.replayTimecode(tvReplayControl.getPlayerState()));
                }
                // The controls are hidden in every case; the seek happens only when there is both
                // an ending bookmark and a player.
                tvReplayControl.hideControls(true);
                BookmarkData bookmarkData = replayControlContent.getEnding();
                if (bookmarkData != null) {
                    long position = bookmarkData.position;
                    MediaPlayer mediaPlayer = tvReplayControl.getPlayerState();
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(position);
                    }
                }
                return unit;
            }
            default: {
                int state = TvReplayControl.DEFAULT_STATE;
                String entityType = replayControlContent.getEntityType();
                String entityId = replayControlContent.getEntityId();
                if (entityType != null && entityId != null) {
                    tvReplayControl.getControlTaggingPlan().onTileFocused(entityType, entityId, replayControlContent.getAnalytics(), tvReplayControl.getPlayerState() != null ? PlayerTagInfoKt.playerTrackInfo(tvReplayControl.getPlayerState()) : null, PlayerTagInfoKt.replayTimecode(tvReplayControl.getPlayerState()));
                }
                // Same flow as the ending branch, but the seek targets the intro bookmark's
                // position.
                tvReplayControl.hideControls(true);
                BookmarkData bookmarkData = replayControlContent.getIntro();
                if (bookmarkData != null) {
                    long position = bookmarkData.position;
                    MediaPlayer mediaPlayer = tvReplayControl.getPlayerState();
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(position);
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Equivalent to the first constructor, with content and control swapped in the argument list.
     */
    public ReplayAction(ReplayControlContent replayControlContent, TvReplayControl tvReplayControl, int action) {
        this.action = action;
        this.content = replayControlContent;
        this.control = tvReplayControl;
    }
}
