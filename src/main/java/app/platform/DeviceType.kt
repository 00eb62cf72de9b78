package app.platform

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The kind of TV device the app runs on; PlatformModule turns it into the device type name.
 */
sealed interface DeviceType

object MagentaTv : DeviceType

object VodafoneTv : DeviceType

object FireTv : DeviceType

object ColumbusTv : DeviceType

/** A television device of no known brand. */
object UnknownToggle : DeviceType

/** Not a television device. */
object NoToggle : DeviceType

/**
 * Fire TV is told by its system feature, the other brands by Build.BRAND (exact, case-sensitive);
 * a device not in television UI mode is NoToggle.
 */
fun getTvDeviceType(context: Context): DeviceType {
    val uiModeManager = ContextCompat.getSystemService(context, UiModeManager::class.java) as UiModeManager
    if (uiModeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) return NoToggle
    return when {
        context.packageManager.hasSystemFeature("amazon.hardware.fire_tv") -> FireTv
        Build.BRAND == "MagentaTV" -> MagentaTv
        Build.BRAND == "VodafoneTV" -> VodafoneTv
        Build.BRAND == "ColumbusTV" -> ColumbusTv
        else -> UnknownToggle
    }
}
