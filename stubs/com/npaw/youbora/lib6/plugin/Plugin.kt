// Stand-in for the NPAW video-analytics SDK (com.npaw, not served by any registry here):
// a version-6 (Youbora) plugin; it reports nothing.
package com.npaw.youbora.lib6.plugin

import android.content.Context

open class Plugin(val options: Options, val context: Context) {

    open fun getPluginVersion(): String = "stand-in"
}
