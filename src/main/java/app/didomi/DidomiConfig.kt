/*
 * Carries one nullable map from String keys to String values.
 */
package app.didomi

data class DidomiConfig(val purposeIdsMapping: Map<String, String>?)
