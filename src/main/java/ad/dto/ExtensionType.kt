/*
 * Sealed hierarchy of extension kinds, with AdVerifications carrying a list of verifications.
 */
package ad.dto

internal sealed class ExtensionType {
    internal data class AdVerifications(val adVerifications: List<Verification>) :
        ExtensionType()
}
