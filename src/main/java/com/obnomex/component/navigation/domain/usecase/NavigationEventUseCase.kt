package com.obnomex.component.navigation.domain.usecase

import com.obnomex.component.navigation.data.NavigationContextConsumer
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.ContextualRemoveContentActionDestination
import com.obnomex.component.navigation.domain.Destination
import com.obnomex.component.navigation.domain.NavigationMapper
import com.obnomex.component.navigation.domain.RequireProfileSwitchDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Holds the context consumer and mapper, both supplied through injection.
 */
class NavigationEventUseCase @Inject constructor(
    private val navigationContextConsumer: NavigationContextConsumer,
    private val navigationMapper: NavigationMapper
) {

    /**
     * Resolves the request into one event when subscribed, on the subscriber's thread. A
     * destination request is already resolved; the others go through the mapper with their target.
     */
    fun single(request: NavigationRequest): Single<NavigationEvent> = Single.fromCallable {
        when (request) {
            is NavigationRequest.DestinationRequest -> NavigationEvent.DestinationEvent(request.destination)
            is NavigationRequest.TargetRequest -> navigationMapper.toUseCase(request.target, item = request.item)
            // The context menu's removal from the watch history asks first, with the block and item it removes.
            is NavigationRequest.ContextualTargetRequest -> (request.target as? Target.App.RemoveFromPelmeMex)
                ?.let { target -> NavigationEvent.DestinationEvent(ContextualRemoveContentActionDestination(request.block, request.item, target)) }
                ?: navigationMapper.toUseCase(request.target, item = request.item)
            is NavigationRequest.EntryRequest -> navigationMapper.toUseCase(
                request.entry.target,
                request.entry.label,
                request.entry.groups
            )
        }
    }.doOnSuccess { event ->
        // A profile switch makes its profile the current one, the section kept.
        ((event as? NavigationEvent.DestinationEvent)?.destination as? RequireProfileSwitchDestination)
            ?.let { navigationContextConsumer.updateContext(null, it.profileUid, false) }
    }

    /**
     * Resolves the request down to the destination to show: a request event (a lock that already
     * holds) is resolved again with its inner request until a destination comes out. [merge] is the
     * caller's replace flag; the resolution is the same for both values.
     */
    fun create(navigationRequest: NavigationRequest, merge: Boolean): Single<Destination> =
        single(navigationRequest).flatMap { event ->
            when (event) {
                is NavigationEvent.DestinationEvent -> Single.just(event.destination)
                is NavigationEvent.RequestEvent -> create(event.request, merge)
            }
        }
}
