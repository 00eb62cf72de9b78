/*
 * Extension helpers that find a layout's player block and pull typed items from it, plus
 * live-window lookups on media items. The player block is the first LayoutBlock whose content
 * template id is "Player". Live ranges are built from second timestamps converted to milliseconds,
 * so reference times must be in milliseconds.
 */
package app.player.util

import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.LayoutBlockContent
import com.obnomex.component.layout.domain.core.model.MediaItem
import content.metadata.Layout
import java.util.concurrent.TimeUnit

/**
 * Among items whose live range holds referenceTime, returns the one with the latest start, or null
 * if none match; the later `!!` holds because the filter kept only items with a live range.
 */
internal fun findLiveItemAt(referenceTime: Long, items: List<MediaItem>): MediaItem? =
        items.filter { item ->
            val liveRange = item.getLiveRange()
            liveRange != null && referenceTime in liveRange
        }.maxByOrNull { it.media.progress.live!!.startTimestampInSeconds }

fun MediaItem.getLiveRange(): LongRange? =
        media.progress.live?.run {
            // The range is half-open: start 10 and end 20 give 10000 until 20000, so 19999 is
            // inside and 20000 is not; a missing end becomes Long.MAX_VALUE, which the conversion
            // clamps rather than overflows.
            TimeUnit.SECONDS.toMillis(startTimestampInSeconds) until
                    TimeUnit.SECONDS.toMillis(endTimestampInSeconds ?: Long.MAX_VALUE)
        }

internal fun Layout.getMediaItems(): List<MediaItem> = getPlayerBlockContent()?.items?.filterIsInstance<MediaItem>()
        ?: emptyList()

internal fun Layout.getFirstClassicItem(): ClassicItem? {
    return getPlayerBlockContent()?.items?.filterIsInstance<ClassicItem>()?.firstOrNull()
}

internal fun Layout.getPlayerBlockContent(): LayoutBlockContent? {
    // The safe cast inside the predicate makes non-LayoutBlock entries fail the match, so only a
    // LayoutBlock can be returned.
    val playerBlock = blocks.firstOrNull { block -> (block as? Block.LayoutBlock)?.content?.contentTemplateId == "Player" } as? Block.LayoutBlock
    return playerBlock?.content
}

internal fun Layout.hasPrivaNia(): Boolean =
        blocks.any { block -> block.templateId == BlockTemplateId.PrivaNia }
