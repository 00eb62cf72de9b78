package player.queue.continuation;

import analytics.AnalyticsTrackerProvider;
import app.tag.MediaContent;

/**
 * Builds the player analytics adapter for a media content; null when analytics are off for it.
 */
public interface CreatePlayerAnalyticsAdapterUseCase {
    AnalyticsTrackerProvider createPlayerAnalyticsAdapter(MediaContent mediaContent);
}
