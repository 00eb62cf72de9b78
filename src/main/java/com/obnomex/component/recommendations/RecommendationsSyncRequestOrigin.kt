package com.obnomex.component.recommendations

/**
 * What asked for a recommendations sync; [value] travels in the job extras under "ORIGIN".
 */
enum class RecommendationsSyncRequestOrigin(val value: String) {
    APPLICATION_HOME_SCREEN("application_home_screen"),
    INITIALIZE_RECOMMENDATIONS_INTENT("initialize_recommendations_intent"),
}
