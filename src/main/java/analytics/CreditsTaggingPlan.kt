package analytics

/**
 * Tags the events of the credits feature.
 */
interface CreditsTaggingPlan
