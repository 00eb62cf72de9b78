/*
 * Receives a playback queue together with its new status whenever that status changes.
 */
package app.queue;

import com.obnomex.feature.player.domain.queue.QueueStatus;

public interface QueueStatusListener {

    void onQueueStatusChanged(PlaybackQueue queue, QueueStatus status);
}
