package app.resources.icons

import com.obnomex.feature.alsalor.domain.usecase.CanUserAccessToContentUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider
import com.obnomex.utils.user.store.UserSupplier
import kotlinx.coroutines.flow.Flow
import viewmodel.BaseViewModel

/**
 * Base view model of the TV upsell flow, holding what is needed to check
 * whether the user can access the content.
 */
abstract class UpsellViewModel(
    initialState: Any?,
    val dispatcherProvider: DispatcherProvider,
    val userSupplier: UserSupplier,
    val canUserAccessToContentUseCase: CanUserAccessToContentUseCase,
    val flashMessageConsumer: FlashMessageConsumer,
    val alsalorStringsResource: UpsellTvStringsProvider,
) : BaseViewModel<Any?, Any>(initialState) {

    /**
     * Items passed to the access check. The list is empty until assigned, and the check reads it
     * at call time.
     */
    var pendingItems: List<Any?> = emptyList()

    /** Where the screen sends the user ([OffersTarget], [LoginTarget]), each received once. */
    val navigationEvents: Flow<Any> get() = events

    /** Queues a navigation event for the screen. */
    fun postEvent(event: Any) = sendEvent(event)

    /** A screen event; each upsell screen handles its own. */
    open fun onEvent(uiEvent: DispatchEntry) {}

    /** The screen's clicks come here. */
    fun onAction(action: DispatchEntry) = onEvent(action)
}
