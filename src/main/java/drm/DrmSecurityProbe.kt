/*
 * Opens a MediaDrm session for one fixed scheme, reads its securityLevel property and maps each
 * outcome to a DrmResult.
 */
package drm

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import java.util.UUID

object DrmSecurityProbe {

    fun getSecurityLevel(): DrmResult {
        val uuid = UUID(-1301668207276963122L, -6645017420763422227L)

        val mediaDrm = try {
            MediaDrm(uuid)
        } catch (e: UnsupportedSchemeException) {
            // Returning here skips the finally release, since no session exists yet.
            return DrmResult.Failure("cryptoSchemeUnsupported")
        }

        return try {
            val securityLevel = mediaDrm.getPropertyString("securityLevel")
            when {
                securityLevel.isNotEmpty() -> DrmResult.Success(securityLevel)
                else -> DrmResult.Failure("emptyDrmProperty")
            }
        } catch (e: IllegalStateException) {
            DrmResult.Failure("unknownDrmProperty")
        } finally {
            // Runs on every path once the session exists, including failures.
            mediaDrm.release()
        }
    }
}
