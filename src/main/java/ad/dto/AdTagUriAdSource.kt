/*
 * AdSource variant whose only payload is an AdTagUri wrapper.
 */
package ad.dto

internal data class AdTagUriAdSource(
    val adTagUri: AdTagUri
) : AdSource
