/*
 * Immutable pair of a title and its details text.
 */
package app.tornado2

data class TornadoAdditionalMetadata(val title: String, val details: String)
