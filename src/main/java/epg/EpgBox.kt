/*
 * Holds one guide slot: its time span, titles, optional classification and image, and optional
 * action and tag.
 */
package epg

import com.obnomex.component.layout.domain.core.model.Action
import java.time.ZonedDateTime

data class EpgBox(
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val title: String,
    val classification: String?,
    val extraTitle: String,
    val imageUrl: String?,
    val action: Action? = null,
    val tag: String? = null
)
