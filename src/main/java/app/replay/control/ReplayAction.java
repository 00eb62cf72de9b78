package app.replay.control;

import androidx.leanback.transition.c_2;

import app.fade.BookmarkData;
import app.player4.MediaPlayer;
import app.replay.ReplayControlContent;

import com.obnomex.feature.player.presentation.tv.control.replay.TvReplayControl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * One class serves four replay buttons, chosen by action: 0 rewinds, 1 fast-forwards, 2 skips the
 * outro, and any other value skips the intro.
 */
public final class ReplayAction implements Function0 {

    public final int action;
    public final TvReplayControl control;
    public final ReplayControlContent content;

    /**
     * Both constructors set the same three fields and differ only in argument order.
     */
    public ReplayAction(TvReplayControl tvReplayControl, ReplayControlContent replayControlContent, int action) {
        this.action = action;
        this.control = tvReplayControl;
        this.content = replayControlContent;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        TvReplayControl tvReplayControl = this.control;
        ReplayControlContent replayControlContent = this.content;
        switch (action) {
            case 0: {
                // Step back 15 seconds.
                int state = TvReplayControl.DEFAULT_STATE;
                MediaPlayer mediaPlayer = tvReplayControl.mediaPlayer;
                if (mediaPlayer != null) {
                    String entityType = replayControlContent.entityType;
                    String entityId = replayControlContent.entityId;
                    // Analytics is reported only when entity type and id are both known; the seek
                    // still happens without them.
                    if (entityType != null && entityId != null) {
                        tvReplayControl.controlTaggingPlan.reportRewind(entityType, entityId, replayControlContent.analytics, c_2.T(mediaPlayer), c_2.S(mediaPlayer));
                    }
                    // Clamped at zero, so rewinding from 9000 ms lands at 0 instead of -6000.
                    mediaPlayer.seekTo(Math.max(mediaPlayer.getCurrentPosition() - 15000L, 0L));
                }
                return unit;
            }
            case 1: {
                // Step forward 15 seconds.
                int state = TvReplayControl.DEFAULT_STATE;
                MediaPlayer mediaPlayer = tvReplayControl.mediaPlayer;
                if (mediaPlayer != null) {
                    String entityType = replayControlContent.entityType;
                    String entityId = replayControlContent.entityId;
                    if (entityType != null && entityId != null) {
                        tvReplayControl.controlTaggingPlan.reportFastForward(entityType, entityId, replayControlContent.analytics, c_2.T(mediaPlayer), c_2.S(mediaPlayer));
                    }
                    // Capped at the duration, so with 5000 ms left the player seeks to the end
                    // instead of past it.
                    mediaPlayer.seekTo(Math.min(mediaPlayer.getCurrentPosition() + 15000L, mediaPlayer.getDuration()));
                }
                return unit;
            }
            case 2: {
                int state = TvReplayControl.DEFAULT_STATE;
                String entityType = replayControlContent.entityType;
                String entityId = replayControlContent.entityId;
                if (entityType != null && entityId != null) {
                    tvReplayControl.controlTaggingPlan.reportSkipOutro(entityType, entityId, replayControlContent.analytics, c_2.T(tvReplayControl.mediaPlayer), c_2.S(tvReplayControl.mediaPlayer));
                }
                // Controls hide even when there is no outro mark or player, so the button always
                // dismisses the overlay.
                tvReplayControl.hideControls();
                BookmarkData bookmarkData = replayControlContent.outro;
                // Without an outro mark or a player nothing seeks.
                if (bookmarkData != null) {
                    long position = bookmarkData.position;
                    MediaPlayer mediaPlayer = tvReplayControl.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(position);
                    }
                }
                return unit;
            }
            // Catches every action other than 0 to 2, so unexpected values behave as skip intro.
            default: {
                int state = TvReplayControl.DEFAULT_STATE;
                String entityType = replayControlContent.entityType;
                String entityId = replayControlContent.entityId;
                if (entityType != null && entityId != null) {
                    tvReplayControl.controlTaggingPlan.reportSkipIntro(entityType, entityId, replayControlContent.analytics, c_2.T(tvReplayControl.mediaPlayer), c_2.S(tvReplayControl.mediaPlayer));
                }
                tvReplayControl.hideControls();
                BookmarkData bookmarkData = replayControlContent.intro;
                if (bookmarkData != null) {
                    long position = bookmarkData.position;
                    MediaPlayer mediaPlayer = tvReplayControl.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(position);
                    }
                }
                return unit;
            }
        }
    }

    public ReplayAction(ReplayControlContent replayControlContent, TvReplayControl tvReplayControl, int action) {
        this.action = action;
        this.content = replayControlContent;
        this.control = tvReplayControl;
    }
}
