package imageconfig

import android.net.Uri
import com.obnomex.component.image.Format
import com.obnomex.component.image.OptimizationLevel

/**
 * The image server that image requests are built on: its base URI, the optimization level and the
 * format every request asks for, and a label naming it.
 */
interface ImageServerConfig {
    val label: String
    val uri: Uri
    val optimize: OptimizationLevel
    val format: Format?
}
