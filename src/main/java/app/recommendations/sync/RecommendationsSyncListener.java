/*
 * Callbacks an implementer receives as a recommendations sync moves through its stages, each
 * tagged with the RecommendationsSyncRequestOrigin that started it. Failures arrive in two forms,
 * a general Throwable or a request-specific RecommendationsSyncRequestException, and service
 * status changes are reported on their own.
 */
package app.recommendations.sync;

import com.obnomex.component.recommendations.RecommendationsSyncRequestOrigin;
import com.obnomex.component.recommendations.RecommendationsSyncServiceStatus;
import com.obnomex.plugin.recommendation.tv.data.RecommendationsSyncRequestException;

public interface RecommendationsSyncListener {
  void onSyncStarted(RecommendationsSyncRequestOrigin requestOrigin);

  void onSyncFailed(RecommendationsSyncRequestOrigin requestOrigin, Throwable exception);

  void onSyncCompleted(RecommendationsSyncRequestOrigin requestOrigin);

  void onSyncRequestFailed(RecommendationsSyncRequestOrigin requestOrigin, RecommendationsSyncRequestException exception);

  void onSyncCancelled(RecommendationsSyncRequestOrigin requestOrigin);

  void onServiceStatusChanged(RecommendationsSyncRequestOrigin requestOrigin, RecommendationsSyncServiceStatus serviceStatus);
}
