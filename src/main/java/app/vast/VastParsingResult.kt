/*
 * Bundles a parsed VastDoc with a list of VastErrorTracking entries.
 */
package app.vast

import ad.dto.VastDoc
import vast.tracking.VastErrorTracking

data class VastParsingResult(
    val vastDoc: VastDoc,
    val trackingErrors: List<VastErrorTracking>
)
