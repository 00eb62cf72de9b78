/*
 * Supplies ExoPlayer with a Widevine media DRM instance and can force its security level. When
 * enforcement is on and the device probe reports L1, the property is set to L3 or L1 according to
 * useL3Level. Any other probe result keeps the default level. If the platform cannot create
 * Widevine DRM, a dummy DRM is returned instead of an exception.
 */
package app.drm2

import androidx.media3.common.C
import androidx.media3.exoplayer.drm.DummyExoMediaDrm
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import drm.DrmResult
import drm.DrmSecurityProbe
import java.util.UUID

internal class WidevineDrmProvider(private val useL3Level: Boolean, private val enforceSecurityLevel: Boolean) :
    ExoMediaDrm.Provider {

    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        return try {
            // The uuid argument is not read, so Widevine is requested whatever scheme the caller
            // passes.
            FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID).also { mediaDrm ->
                if (!enforceSecurityLevel.not()) {
                    DrmSecurityProbe.getSecurityLevel().let { securityLevelState ->
                        when (securityLevelState) {
                            is DrmResult.Success -> {
                                // Only an L1 report leads to a change. For example, with
                                // useL3Level true on an L1 device the instance is set to L3.
                                if (securityLevelState.level == "L1") {
                                    try {
                                        if (useL3Level) {
                                            mediaDrm.setPropertyString("securityLevel", "L3")
                                        } else {
                                            mediaDrm.setPropertyString("securityLevel", "L1")
                                        }
                                    } catch (e: Exception) {
                                        // Do nothing
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }
        } catch (e: UnsupportedDrmException) {
            // Returned when Widevine is unsupported, so callers still receive an ExoMediaDrm.
            DummyExoMediaDrm()
        }
    }

}
