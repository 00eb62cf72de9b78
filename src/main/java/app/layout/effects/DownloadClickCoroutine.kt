package app.layout.effects

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel

internal class DownloadClickCoroutine(
    private val viewModel: ZalraTiaViewModel,
    private val download: Target.Download,
) {
    /**
     * Sends the click through layoutBlockRequests rather than starting the download here.
     */
    suspend operator fun invoke() {
        viewModel.layoutBlockRequests.emit(DownloadClick(download))
    }
}
