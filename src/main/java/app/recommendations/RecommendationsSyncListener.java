/*
 * Declares two callbacks: one receives a HomeActivity, and one is asked to sync recommendations
 * given a context, schedule and request origin.
 */
package app.recommendations;

import android.content.Context;

import com.obnomex.component.recommendations.RecommendationsSyncRequestOrigin;
import com.obnomex.shared.tv.feature.home.HomeActivity;

public interface RecommendationsSyncListener {
    void onHomeActivity(HomeActivity activity);

    void syncRecommendations(Context context, Schedule schedule, RecommendationsSyncRequestOrigin origin);
}
