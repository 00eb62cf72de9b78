package testing

import android.media.MediaDrm
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's DRM engine for a test that names it (`@Config(shadows = [DeviceMediaDrm::class])`): Robolectric's
 * MediaDrm answers no property (null), a device's Widevine answers its security level, here a software-only device's.
 */
@Implements(MediaDrm::class)
class DeviceMediaDrm {
    @Implementation
    protected fun getPropertyString(propertyName: String): String = if (propertyName == "securityLevel") "L3" else ""
}
