package app.resources.icons

import com.obnomex.feature.alsalor.domain.usecase.CanUserAccessToContentUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider
import app.user.state.UserSessionState
import viewmodel.BaseViewModel

/**
 * Base view model of the TV upsell flow, holding what is needed to check
 * whether the user can access the content.
 */
abstract class UpsellViewModel(
    initialState: Any?,
    val dispatcherProvider: DispatcherProvider,
    val userSupplier: UserSessionState,
    val canUserAccessToContentUseCase: CanUserAccessToContentUseCase,
    val flashMessageConsumer: FlashMessageConsumer,
    val alsalorStringsResource: UpsellTvStringsProvider,
) : BaseViewModel<Any?, Any>(initialState) {

    /**
     * Items passed to the access check. The list is empty until assigned, and the check reads it
     * at call time.
     */
    var pendingItems: List<Any?> = emptyList()
}
