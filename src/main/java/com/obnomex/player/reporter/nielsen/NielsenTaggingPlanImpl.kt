/*
 * Feeds static page and action metadata from analytics bags into a lazily built SDK wrapper, and
 * does so only while nielsenConfig.isLayoutTaggingEnabled is true. Page opens from onBagChanged
 * and onEventTracked take the first NielsenStaticData in the bag and pass its data, as a
 * JSONObject, to loadMetadata. onClose and onRetry call staticEnd, and a triggered action does
 * both in turn. When a bag is absent, the event name and its identifying values go to the
 * stack-trace tagging plan instead. All callbacks share one wrapper through appSdk.
 */
package com.obnomex.player.reporter.nielsen

import android.content.Context

import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.ConcurrentBlock
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.utils.logging.StackTraceTaggingPlan

import com.torvetia.app.sdk.c_2
import content.metadata.Layout
import nielsen.NielsenSdkWrapper

import org.json.JSONObject

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Marked singleton, and its generated factory resolves from the root scope, so callers share one
 * instance and therefore one SDK wrapper.
 */
@Singleton
class NielsenTaggingPlanImpl @Inject constructor(
    val context: Context,
    nielsenAppSdkFactory: NielsenAppSdkFactory,
    val nielsenConfig: NielsenConfig,
    val stackTraceTaggingPlan: StackTraceTaggingPlan,
) : NielsenTaggingPlan {

    // The SDK is only created on first use
    val sdkLazy = lazy { NielsenSdkWrapper(c_2(context, JSONObject().put("appid", context.getString(R.string.nielsenAppId)), null)) }

    override fun onBagRequested(
        bag: Bag?,
        encodedUrl: String?,
        decodedUrl: String?,
        fetched: Boolean
    ) {
        // Nothing to do
    }

    /**
     * programId is read only for the missing-bag report.
     */
    override fun onBagChanged(programId: String, bag: Bag?) {
        if (nielsenConfig.isLayoutTaggingEnabled) {
            if (bag == null) {
                // For programId "p1" the tracked message reads "Nielsen Static analytics Bag is
                // null for EpgProgramPageOpen (programId=p1)".
                reportMissingBag("EpgProgramPageOpen", mapOf("programId" to programId))
            } else {
                // Only the first NielsenStaticData counts; a bag without one is skipped with no
                // report.
                bag.findFirstOfType(NielsenStaticData::class.java)?.also { staticData ->
                    appSdk.loadMetadata(JSONObject(staticData.data))
                }
            }
        }
    }

    /**
     * The section code and entity values serve only to identify the page in the missing-analytics
     * report.
     */
    override fun onEventTracked(
        layout: Layout,
        sectionCode: String,
        requestedEntityType: String,
        requestedEntityId: String,
        timestamp: Long
    ) {
        if (nielsenConfig.isLayoutTaggingEnabled) {
            val analytics = layout.analytics
            if (analytics == null) {
                reportMissingBag(
                    "LayoutPageOpen",
                    mapOf(
                        "sectionCode" to sectionCode,
                        "entityType" to requestedEntityType,
                        "entityId" to requestedEntityId
                    )
                )
            } else {
                // Same lookup as onBagChanged, but on the layout's analytics bag.
                analytics.findFirstOfType(NielsenStaticData::class.java)?.also { staticData ->
                    appSdk.loadMetadata(JSONObject(staticData.data))
                }
            }
        }
    }

    override fun onNavigationEntry(navigationEntry: NavigationEntry) {
        // Nothing to do
    }

    /**
     * Closing and retrying both end the static view the same way.
     */
    override fun onClose() {
        if (nielsenConfig.isLayoutTaggingEnabled) {
            appSdk.staticEnd()
        }
    }

    override fun onRetry() {
        if (nielsenConfig.isLayoutTaggingEnabled) {
            appSdk.staticEnd()
        }
    }

    override fun onItemClicked(layout: Layout?, block: Block, item: Item) {
        // Nothing to do
    }

    override fun onConcurrentBlockClicked(layout: Layout?, block: Block, concurrentBlock: ConcurrentBlock?) {
        // Nothing to do
    }

    /**
     * A triggered action is reported as a complete static view: metadata is loaded and then ended
     * at once.
     */
    override fun onActionTriggered(block: Block, item: Item, action: Action) {
        if (nielsenConfig.isLayoutTaggingEnabled) {
            val analytics = action.analytics
            if (analytics == null) {
                reportMissingBag(
                    "ActionClick",
                    mapOf(
                        "blockId" to block.id,
                        "itemId" to item.id,
                        "actionLabel" to action.label
                    )
                )
            } else {
                // Without NielsenStaticData in the action's bag, neither loadMetadata nor
                // staticEnd runs.
                analytics.findFirstOfType(NielsenStaticData::class.java)?.also { staticData ->
                    appSdk.loadMetadata(JSONObject(staticData.data))
                    appSdk.staticEnd()
                }
            }
        }
    }

    /**
     * The first read builds the wrapper through sdkLazy; later reads return the same instance.
     */
    val appSdk: NielsenSdkWrapper get() = sdkLazy.value

    fun reportMissingBag(event: String, params: Map<String, Any?>) {
        // With blockId "b1", itemId "i2" and a null actionLabel this gives "... for ActionClick
        // (blockId=b1, itemId=i2, actionLabel=null)"; null values print as "null".
        val message = "Nielsen Static analytics Bag is null for $event (${params.map { "${it.key}=${it.value}" }.joinToString(", ")})"
        // The exception is only built and tracked, never thrown, so the callback returns normally
        // after reporting.
        stackTraceTaggingPlan.trackError(IllegalStateException(message), emptyMap())
    }
}
