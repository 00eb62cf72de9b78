/*
 * Wraps a parsed VAST document so that it can be passed as an AdSource.
 */
package ad.dto

data class VastAdDataAdSource(val vastDoc: VastDoc) : AdSource
