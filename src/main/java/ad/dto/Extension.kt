/*
 * Extension that wraps an optional ExtensionType; its builder accepts only the AdVerifications
 * subtype.
 */
package ad.dto

internal data class Extension(
    val extensionType: ExtensionType?
) {
    internal class ExtensionBuilder {
        var extensionType: ExtensionType.AdVerifications? = null

        fun build(): Extension = Extension(extensionType)
    }
}
