package app.recommendations

import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.WatchNextProgram
import com.obnomex.component.recommendations.RecommendationsSyncServiceStatus

/**
 * Writes the recommendation channels and the Watch Next row into the TV provider.
 */
interface RecommendationsRepository {
    fun checkStatus(): RecommendationsSyncServiceStatus

    fun syncChannels(channels: List<Pair<Channel, List<PreviewProgram>>>)

    fun syncWatchNext(programs: List<WatchNextProgram>)
}
