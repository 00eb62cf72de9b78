/*
 * Holds an Application as a BasePlayer, plus one volatile, nullable shared instance.
 */
package app.tracking

import android.app.Application

class AppInstance(val application: Application) : BasePlayer {
    companion object {
        @Volatile
        var instance: AppInstance? = null
    }
}
