package profile

/**
 * Whether the multi-profile feature is on, as read from the app config.
 */
data class ProfileFeatureConfig(
    val enabled: Boolean,
)
