package recommendation.tv

import androidx.tvprovider.media.tv.WatchNextProgram
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the recommendations shown in the watch-next row of the launcher.
 */
interface GetWatchNextRecommendationsUseCase {
    operator fun invoke(): Single<List<WatchNextProgram>>
}
