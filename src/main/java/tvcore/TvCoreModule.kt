package tvcore

import com.obnomex.feature.offline.data.tv.download.StubDownloadManager
import com.obnomex.feature.offline.domain.DownloadManager
import com.obnomex.feature.offline.domain.tv.GetOfflineMediaTitleUseCaseImpl
import offlineusecase.GetOfflineMediaTitleUseCase
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Installed by the TV application layer: the TV forms of the offline feature (the TV has no
 * downloads; the layout view models take the download manager and the offline title use case).
 */
class TvCoreModule : Module() {
    init {
        bind<DownloadManager>().toClass<StubDownloadManager>().singleton()
        bind<GetOfflineMediaTitleUseCase>().toClass<GetOfflineMediaTitleUseCaseImpl>()
    }
}
