/*
 * Either the reported DRM security level or a short failure code.
 */
package drm

sealed class DrmResult {
    class Success(val level: String) : DrmResult()
    class Failure(val reason: String) : DrmResult()
}
