/*
 * Ad implementation pairing an optional sequence value with its InLine contents.
 */
package ad.dto

internal data class InlineAd(
    override val sequence: String? = null,
    val inLine: InLine
) : Ad
