/*
 * Suspends forever, passing each message from the view model's FlashMessageStore to a
 * SnackbarMessageEmitter; any other supplier type fails the cast.
 */
package home

import com.obnomex.component.flashmessage.FlashMessageStore
import com.obnomex.shared.common.feature.home.presentation.viewmodel.SnackbarViewModel

class FlashMessageCollector(
    val viewModel: SnackbarViewModel
) {

    suspend fun collect(): Nothing = (viewModel.flashMessageSupplier as FlashMessageStore)
        .messagesCopy
        .collect(SnackbarMessageEmitter(viewModel))
}
