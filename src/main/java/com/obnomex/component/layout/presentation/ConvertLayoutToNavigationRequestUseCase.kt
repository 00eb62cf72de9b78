/*
 * Turns a layout whose entity is one of four known frontspace pages into a navigation request, and
 * returns null for any other layout. isLayoutDifferent compares the layout's entity with the one
 * named in LayoutInfo. The landing, offers and devices-gate branches use that comparison to decide
 * whether to carry a layout target or whether to navigate at all. The EPG and devices-gate
 * branches pass the layout to LayoutCacheConsumer and wrap its result in LayoutData.
 */
package com.obnomex.component.layout.presentation

import app.layout.legacy.LayoutInfo
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import com.obnomex.component.layout.presentation.configuration.LayoutConfig
import com.obnomex.component.navigation.domain.DevicesGateDestination
import com.obnomex.component.navigation.domain.EpgDestination
import com.obnomex.component.navigation.domain.LandingDestination
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.component.navigation.domain.OffersDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import content.metadata.Layout
import javax.inject.Inject

class ConvertLayoutToNavigationRequestUseCase @Inject constructor(
    private val layoutCacheConsumer: LayoutCacheConsumer
) {
    /**
     * True when the entity type or the entity id differs; for example, frontspace/landing against
     * a LayoutInfo of frontspace/home is different, while an identical pair is not.
     */
    fun isLayoutDifferent(
        layout: Layout,
        layoutInfo: LayoutInfo
    ): Boolean {
        return layout.entity.type != layoutInfo.entityType ||
                layout.entity.id != layoutInfo.entityId
    }

    /**
     * deeplinkPageLabel is used only by the EPG branch, and layoutConfig only by the offers
     * branch.
     */
    fun toNavigationRequest(
        layout: Layout,
        layoutInfo: LayoutInfo,
        layoutConfig: LayoutConfig,
        deeplinkPageLabel: String?
    ): NavigationRequest.DestinationRequest? {
        with(layout.entity) {
            when {
                // Landing is always returned; it carries layoutInfo converted with
                // toLayoutTarget(false) only when the layout differs, and otherwise a null target.
                type == "frontspace" && id == "landing" -> {
                    val layoutTarget = if (isLayoutDifferent(layout, layoutInfo)) {
                        layoutInfo.toLayoutTarget(false)
                    } else {
                        null
                    }
                    return NavigationRequest.DestinationRequest(LandingDestination(layoutTarget))
                }

                // EPG is returned whether or not the layout differs, titled with the deep-link
                // label, which may be null; the layout is cached on every call.
                type == "frontspace" && id == "epggrid" -> {
                    return NavigationRequest.DestinationRequest(
                        EpgDestination(
                            title = deeplinkPageLabel,
                            sectionCode = layoutInfo.sectionCode,
                            layoutData = LayoutData(layoutCacheConsumer.cacheLayout(layout, false)),
                        )
                    )
                }

                type == "frontspace" && id == "offers" -> {
                    val layoutTarget =
                        if (isLayoutDifferent(layout, layoutInfo)) layoutInfo.toLayoutTarget(false) else null

                    // True only when resourceEnabled is set and the target id is "home"; with no
                    // target, orEmpty gives "", so the flag is false.
                    val isCancelDefaultingToLanding = layoutConfig.resourceEnabled && layoutTarget?.id.orEmpty() == "home"

                    // Only this branch sets popRequest on the request it returns.
                    return NavigationRequest.DestinationRequest(
                        destination = OffersDestination(
                            isCancelDefaultingToLanding = isCancelDefaultingToLanding,
                            layoutTarget = layoutTarget
                        ),
                        popRequest = true
                    )
                }

                type == "frontspace" && id == "devicesgate" -> {
                    // When the layout matches layoutInfo, null is returned and nothing is cached;
                    // otherwise the layout is cached and sent to the devices gate.
                    return if (isLayoutDifferent(layout, layoutInfo)) {
                        return NavigationRequest.DestinationRequest(
                            DevicesGateDestination(LayoutData(layoutCacheConsumer.cacheLayout(layout, false)))
                        )
                    } else {
                        null
                    }
                }

                else -> return null
            }
        }
    }
}
