package recommendation.tv

/**
 * Fetches the recommendations shown in the watch-next row of the launcher.
 */
interface GetWatchNextRecommendationsUseCase
