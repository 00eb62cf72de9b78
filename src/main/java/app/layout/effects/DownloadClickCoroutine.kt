package app.layout.effects

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel.Companion.handleTarget

internal class DownloadClickCoroutine(
    private val viewModel: ZalraTiaViewModel,
    private val download: Target.Download,
) {
    /**
     * Hands the click to the view model's handleTarget rather than starting the download here.
     */
    suspend operator fun invoke() {
        viewModel.handleTarget(download, null, null)
    }
}
