package com.obnomex.component.recommendations

/**
 * Whether recommendations can be written to the TV provider.
 */
enum class RecommendationsSyncServiceStatus {
    AVAILABLE,
    UNSUPPORTED,
    DISABLED_BY_CONFIG,
}
